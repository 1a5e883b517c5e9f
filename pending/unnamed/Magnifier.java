package unnamed;

/** Shows a list of items to pick from, with their indexes, and tells the listener. */
public final class Magnifier {
    public EntryWrapper[] entries;
    public int[] indices;
    public ResultListener listener;

    public final void loadEntries(EntryWrapper[] entries, int[] indices, ResultListener listener) {
        this.entries = entries;
        this.indices = indices;
        this.listener = listener;
    }
}
