package unnamed;

/** The state of the player: the inventory. */
public final class PlayerState {
    public InventoryData inventory;
}
