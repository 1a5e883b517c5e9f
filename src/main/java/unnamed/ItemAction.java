package unnamed;

/** What can be done with an inventory or cart item; ActionEvent.dispatchAction acts on the ordinal. */
public enum ItemAction {
    // In the order ActionEvent.dispatchAction acts on (the packet each case sends).
    EQUIP("Equip"),
    USE("Use"),
    INSERTCARD("Insert card"),
    DROP("Drop"),
    VIEW("View"),
    HOTKEY("Hotkey"),
    FROM_INVENTORY_TO_STORAGE("Move to storage"),
    FROM_INVENTORY_TO_CART("Move to cart"),
    FROM_CART_TO_INVENTORY("Move to inventory"),
    FROM_CART_TO_STORAGE("Move to storage"),
    FROM_STORAGE_TO_CART("Move to cart"),
    FROM_STORAGE_TO_INVENTORY("Move to inventory"),
    FROM_INVENTORY_TO_TRADE("Add to trade"),
    ADD_TO_VENDING_LIST("Add to vending list"),
    ADD_TO_AUTOBUY_LIST("Add to autobuy list");

    public final String label;

    ItemAction(String label) {
        this.label = label;
    }
}
