package unnamed;

/**
 * Records an entry together with the row and column it sits at.
 */
public final class ParentPanel {
    public EntryWrapper entry;
    public int row;
    public int column;
}
