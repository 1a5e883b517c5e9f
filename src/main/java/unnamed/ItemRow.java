package unnamed;

/** A row of a mail list: the mail it shows. */
public final class ItemRow {
    public ItemRecord item;
}
