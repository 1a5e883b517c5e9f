package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Gives menu items and submenus to platform callers. The menus here are made of platform
 * MenuItems already, so each is handed on as it is.
 */
public abstract class BaseMenuWrapper {
    public final Context context;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrap(MenuItem item) {
        return item;
    }

    public final SubMenu wrap(SubMenu subMenu) {
        return subMenu;
    }
}
