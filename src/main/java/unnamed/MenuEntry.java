package unnamed;

/**
 * A submenu of a menu: its items (a MenuModel) under the item that opens it.
 */
public final class MenuEntry {
    public final MenuModel menu;
    public final MenuItemModel item;

    public MenuEntry(MenuModel menu, MenuItemModel item) {
        this.menu = menu;
        this.item = item;
    }
}
