package unnamed;

/** A quest the player has: its objectives and its end time (seconds, 0 for none). */
public final class SpriteEntry {
    public SourceSpan[] entries;
    public long timestamp;
    public int[] layers = new int[0];
}
