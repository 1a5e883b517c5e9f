package unnamed;

/**
 * A guild member (0x0AA5: character id, name, job, level, exp given, online, position) or a guild crest
 * image (position, size, palette).
 */
public final class GuildMember {
    public short x, y;
    public int size;
    public short paletteSize;
    public int posX, posY;
    public int rank;
    public int count;
    public String name;
    public int id, job, level;
    public boolean online;
}
