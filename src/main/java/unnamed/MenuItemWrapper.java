package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * A menu item given to platform callers, whose listeners get the item back through unwrap.
 */
public final class MenuItemWrapper extends BaseMenuWrapper {
    public final CompatMenuItem item;

    public MenuItemWrapper(Context context, CompatMenuItem item) {
        super(context);
        this.item = item;
    }

    /** The item a listener of this wrapper is to see. */
    public final MenuItem unwrap(MenuItem menuItem) {
        return wrap(menuItem);
    }

    public final void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        item.setOnMenuItemClickListener(listener == null ? null : new MenuItemClickWrapper(this, listener));
    }

    public final void setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        item.setOnActionExpandListener(listener == null ? null : new ActionExpandDelegate(this, listener));
    }
}
