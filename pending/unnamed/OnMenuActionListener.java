package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from a MenuBuilder when an item is picked or the menu mode changes.
 */
public interface OnMenuActionListener {
    boolean onMenuItemSelected(MenuBuilder paramMenuBuilder, MenuItem paramMenuItem);

    void onMenuModeChange(MenuBuilder paramMenuBuilder);
}
