package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from a MenuModel when an item is picked or the menu mode changes.
 */
public interface OnMenuActionListener {
    boolean onMenuItemSelected(MenuModel paramMenuBuilder, MenuItem paramMenuItem);

    void onMenuModeChange(MenuModel paramMenuBuilder);
}
