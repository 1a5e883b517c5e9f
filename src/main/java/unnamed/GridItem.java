package unnamed;

/** An item of a list panel's grid. */
public final class GridItem {
    public int itemId;
    public int count;
}
