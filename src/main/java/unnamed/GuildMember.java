package unnamed;

/** A guild member's place on the map and rank, or a guild crest image (position, size, palette). */
public final class GuildMember {
    public short x, y;
    public int size;
    public short paletteSize;
    public int posX, posY;
    public int rank;
    public int count;
    public String name;
}
