package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Presents a menu as action buttons and an overflow: its anchor views, the menu, the overflow
 * popup and the popup of an action button's submenu.
 */
public class MenuOwner extends BaseMenuPresenter {
    public View anchor;
    public Object rootView;
    public MenuModel popup;
    public OverflowMenu activePopup;
    public OverflowMenuPopup buttonPopup;
    public MenuCallback presenter;

    public MenuOwner(Context context) {
        super(context);
    }

    @Override
    public void initMenu(Context context, MenuModel menu) {
        this.context = context;
        this.popup = menu;
    }

    @Override
    public boolean onKeyDown(MenuEntry entry) {
        return false;
    }

    @Override
    public boolean onKeyUp(MenuEntry entry) {
        return false;
    }
}
