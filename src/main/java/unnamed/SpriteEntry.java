package unnamed;

/** A quest the player has: its id, type and objectives. */
public final class SpriteEntry {
    public int id;
    public int type;
    public SourceSpan[] entries;
    public long timestamp;
    public int[] layers = new int[0];
}
