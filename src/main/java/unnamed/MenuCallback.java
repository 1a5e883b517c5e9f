package unnamed;

/**
 * Told when a menu closes or opens a submenu.
 */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
