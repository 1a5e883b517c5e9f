package unnamed;

/**
 * A view that shows a menu.
 */
public interface MenuView {
    void initialize(MenuModel menu);
}
