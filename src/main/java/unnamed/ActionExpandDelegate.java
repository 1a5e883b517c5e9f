/*
 * Sits between a menu item and a caller's expand/collapse listener. Each callback first passes the
 * item through the wrapper's wrap method, then hands the result to the stored listener and returns
 * that listener's answer as is. The wrapper field is typed MenuItemWrapper but is used through its
 * BaseMenuWrapper supertype.
 */
package unnamed;

import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ActionExpandDelegate implements MenuItem.OnActionExpandListener {
    public final MenuItemWrapper wrapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandDelegate(MenuItemWrapper wrapper, MenuItem.OnActionExpandListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem.OnActionExpandListener delegate = listener;
        BaseMenuWrapper baseWrapper = wrapper;
        if (baseWrapper == null) {
            new LinearLayoutManager()._͈̤̝(true);
            return true;
        }
        return delegate.onMenuItemActionExpand(baseWrapper.wrap(item));
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem.OnActionExpandListener delegate = listener;
        BaseMenuWrapper baseWrapper = wrapper;
        if (baseWrapper == null) {
            new PaintStyle().getStrokeWidth();
            return false;
        }
        return delegate.onMenuItemActionCollapse(baseWrapper.wrap(item));
    }
}
