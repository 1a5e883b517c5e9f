package unnamed;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * A menu: its items in order, the visible ones (recomputed when visibilityChanged), the item
 * whose action view is expanded, and the callback told when an item is picked. A submenu also
 * knows the item that opens it (settings).
 */
public class MenuModel {
    public static final int FLAG_CLOSE_ALL = 4;

    public final Context context;
    public final ArrayList<MenuItemModel> items = new ArrayList<>();
    public final ArrayList<MenuItemModel> visibleItems = new ArrayList<>();
    public MenuItemModel expandedItem;
    public MenuItemModel settings;
    public boolean visibilityChanged = true;
    public boolean groupDividerEnabled;
    public OnMenuActionListener callback;
    public MenuCallback closeCallback;

    public MenuModel(Context context) {
        this.context = context;
    }

    public final MenuItemModel add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemModel item = new MenuItemModel(this, groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).getOrder() > order) {
            index--;
        }
        items.add(index, item);
        setVisibleInternal(true);
        return item;
    }

    public final int size() {
        return items.size();
    }

    public final MenuItemModel getItem(int index) {
        return items.get(index);
    }

    /** Brings visibleItems up to date. */
    public final void refresh() {
        if (!visibilityChanged) {
            return;
        }
        visibleItems.clear();
        for (MenuItemModel item : items) {
            if (item.isVisible()) {
                visibleItems.add(item);
            }
        }
        visibilityChanged = false;
    }

    /** The visible items that are not shown as action buttons: here all of them. */
    public final ArrayList<MenuItemModel> nonActionItems() {
        refresh();
        return visibleItems;
    }

    public final boolean isGroupDividerEnabled() {
        return groupDividerEnabled;
    }

    /** The items changed; the visible ones are recomputed when next asked for. */
    public final void setVisibleInternal(boolean structureChanged) {
        if (structureChanged) {
            visibilityChanged = true;
        }
    }

    public final void close(boolean allMenusAreClosing) {
        if (closeCallback != null) {
            closeCallback.onCloseMenu(this, allMenusAreClosing);
        }
    }

    /** Runs the item's action; the menu closes when the item did something and the flags say so. */
    public final boolean performAction(MenuItem item, AbstractMenuPopup popup, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean invoked = item instanceof MenuItemModel && ((MenuItemModel) item).invoke();
        if (!invoked && callback != null) {
            invoked = callback.onMenuItemSelected(this, item);
        }
        if (invoked && (flags & FLAG_CLOSE_ALL) != 0) {
            close(true);
        }
        return invoked;
    }
}
