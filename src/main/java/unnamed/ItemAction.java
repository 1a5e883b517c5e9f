package unnamed;

/** What can be done with an inventory or cart item; ActionEvent.dispatchAction acts on the ordinal. */
public enum ItemAction {
    EQUIP("Equip"),
    USE("Use"),
    INSERTCARD("Insert card"),
    DROP("Drop"),
    ADD_TO_VENDING_LIST("Add to vending list"),
    HOTKEY("Hotkey"),
    FROM_INVENTORY_TO_CART("Move to cart"),
    FROM_INVENTORY_TO_STORAGE("Move to storage"),
    FROM_CART_TO_INVENTORY("Move to inventory"),
    FROM_CART_TO_STORAGE("Move to storage"),
    FROM_INVENTORY_TO_TRADE("Add to trade"),
    ADD_TO_AUTOBUY_LIST("Add to autobuy list"),
    VIEW("View");

    public final String label;

    ItemAction(String label) {
        this.label = label;
    }
}
