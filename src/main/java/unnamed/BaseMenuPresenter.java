/*
 * Common base for menu presenters. It keeps the context, an inflater built from it, the default
 * action-menu and menu-item layout resources, and the callback given to setCallback. expandItem
 * and collapseItem are final and always return false, so subclasses cannot take over expanding or
 * collapsing items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.arunafeltzro.andro.R;

public abstract class BaseMenuPresenter implements ComponentHost {

    public Context context;
    public Context hostContext;
    public MenuModel itemSink;
    public int menuLayoutRes;
    public int itemLayoutRes;
    public Marker2 marker;
    public MenuCallback callback;
    public LayoutInflater inflater;

    public BaseMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = R.layout.abc_action_menu_layout;
        this.itemLayoutRes = R.layout.abc_action_menu_item_layout;
    }

    @Override
    public final boolean expandItem(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean collapseItem(MenuItemModel item) {
        return false;
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        this.callback = callback;
    }
}
