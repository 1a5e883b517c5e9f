package unnamed;

/** An entry of a list panel to buy: item, count, flag (refine rank) and unit size (weight or price). */
public final class ListEntry {
    public int itemId;
    public int count;
    public int flag;
    public int unitSize;
}
