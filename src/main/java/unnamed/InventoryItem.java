package unnamed;

/** An item in the character's inventory. */
public final class InventoryItem {
    public int index;
    public int itemId;
    public int amount;
    public int equipSlot;
    public boolean identified;
}
