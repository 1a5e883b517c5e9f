package unnamed;

/** Shows the inventory's entries again in its window (an entry's refine level changed: ShopSlotPacket). */
public final class InventoryRefresher {
    public void refresh() {
        ClientMain.activity.hud.inventory.refresh();
    }
}
