package unnamed;

/** The rows of a mail list. */
public final class ItemListAdapter {
    public ItemRow[] items = new ItemRow[0];
}
