package unnamed;

/** A host of a row of items. */
public final class Host {
    public Row items;
}
