package unnamed;

/**
 * Keeps the menu item whose action view a toolbar shows expanded.
 */
public final class MenuHolder {
    public MenuModel menu;
    public MenuItemModel item;
}
