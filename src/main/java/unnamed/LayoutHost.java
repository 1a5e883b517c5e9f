package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.arunafeltzro.andro.R;

/**
 * A menu popup: the items of a menu in a drop-down list (dispatcher) under an anchor view (view).
 * While it shows, a layout listener keeps it in place, or closes it when the anchor goes away.
 */
public class LayoutHost extends AbstractMenuPopup implements SubMenuPopup, PopupWindow.OnDismissListener {
    public final Context context;
    public MenuModel menu;
    public final LayoutDispatcher dispatcher;
    public final LayoutListener layoutListener = new LayoutListener(this);
    public final boolean overflowOnly;
    public View anchor;
    public View view;
    public MenuCallback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public boolean showTitle;
    public int gravity;

    public LayoutHost(Context context, MenuModel menu, View anchor, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.overflowOnly = overflowOnly;
        this.dispatcher = new LayoutDispatcher(context, null, popupStyleAttr, popupStyleRes);
        this.dispatcher.setOnDismissListener(this);
        this.dispatcher.setOnItemClickListener(this);
        this.dispatcher.setModal(true);
    }

    /** Shows the popup; false when there is no anchor to show it from. */
    public final boolean tryShow() {
        if (isShown()) {
            return true;
        }
        if (anchor == null || menu == null) {
            return false;
        }
        view = anchor;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        MenuAdapter adapter = new MenuAdapter(menu, LayoutInflater.from(context), overflowOnly, R.layout.abc_popup_menu_item_layout);
        adapter.forceIcons = forceShowIcon;
        dispatcher.setAnchorView(view);
        dispatcher.setDropDownGravity(gravity);
        dispatcher.setAdapter(adapter);
        dispatcher.setContentWidth(measureContentWidth(adapter, context,
                context.getResources().getDisplayMetrics().widthPixels / 2));
        dispatcher.show();
        return true;
    }

    public final boolean isReady() {
        return isShown();
    }

    /** The anchor is gone: the popup closes. */
    public final void layout() {
        hide();
    }

    @Override
    public final void onDismiss() {
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
            view = null;
        }
        if (menu != null) {
            menu.close(true);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override public final ListView getListView() { return dispatcher.getListView(); }
    @Override public final void refresh() { if (!tryShow()) throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor"); }
    @Override public final boolean isShown() { return dispatcher.isShowing(); }
    @Override public final void hide() { if (isShown()) dispatcher.dismiss(); }
    @Override public final void setAnchorView(View anchor) { this.anchor = anchor; }
    @Override public final void setForceShowIcon(boolean forceShow) { this.forceShowIcon = forceShow; }
    @Override public final void setGravity(int gravity) { this.gravity = gravity; }
    @Override public final void setOnDismissListener(PopupWindow.OnDismissListener listener) { this.dismissListener = listener; }
    @Override public final void setVerticalOffset(int offset) { dispatcher.setVerticalOffset(offset); }
    @Override public final void setHorizontalOffset(int offset) { dispatcher.setHorizontalOffset(offset); }
    @Override public final void setMenu(MenuModel menu) { this.menu = menu; }
    @Override public final void setCheckable(boolean checkable) { }
    @Override public final void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }
    @Override public final boolean expandItem(MenuItemModel item) { return false; }
    @Override public final boolean collapseItem(MenuItemModel item) { return false; }
    @Override public final void setCallback(MenuCallback callback) { this.callback = callback; }
}
