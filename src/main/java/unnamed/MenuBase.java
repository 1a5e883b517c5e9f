package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of the window delegates that host menus and inflate views; by default a menu item is
 * not taken and no view is made in place of the platform's.
 */
public abstract class MenuBase {
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    public void onMenuModeChange(MenuModel menu) {
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
