package unnamed;

/** An item as a table defines it. */
public final class ItemDefinition {
    public int id;
    public int flags;
    public int value;
    public int count;
    public int amount;
    public int members;
}
