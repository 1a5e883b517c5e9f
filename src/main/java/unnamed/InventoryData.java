package unnamed;

public final class InventoryData {
    public final PlayerState player;
    public final ItemSlots items = new ItemSlots();

    public InventoryData(PlayerState player) {
        this.player = player;
    }
}
