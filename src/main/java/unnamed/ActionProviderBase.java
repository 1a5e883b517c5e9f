package unnamed;

import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * Gives a menu item its action view and default action.
 */
public abstract class ActionProviderBase {
    public abstract View onCreateActionView();

    public View onCreateActionView(MenuItem item) {
        return onCreateActionView();
    }

    public boolean onPerformDefaultAction() {
        return false;
    }

    public boolean hasSubMenu() {
        return false;
    }

    public void onPrepareSubMenu(SubMenu subMenu) {
    }

    public boolean overridesItemVisibility() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    public void setVisibilityListener(Marker5 listener) {
    }
}
