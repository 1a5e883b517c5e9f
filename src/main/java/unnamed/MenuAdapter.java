/*
 * List adapter over a MenuModel's items that hides one item, the menu's expanded item. When
 * expanded is true it shows all visible items; otherwise it shows only the non-action items.
 * updateSkipIndex stores that item's position in skipIndex, and getCount and getItem shift
 * positions past it. The index is recomputed at construction and before every
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final boolean expanded;
    public final LayoutInflater inflater;
    public final int itemLayout;
    public MenuModel menu;
    public boolean forceIcons;
    /**
     * Position of the hidden item in the visible list, or -1 when no item is hidden.
     */
    public int skipIndex = -1;

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateSkipIndex();
        super.notifyDataSetChanged();
    }

    public MenuAdapter(MenuModel menuState, LayoutInflater layoutInflater, boolean z, int i) {
        this.expanded = z;
        this.inflater = layoutInflater;
        this.menu = menuState;
        this.itemLayout = i;
        updateSkipIndex();
    }

    /**
     * Walks visibleItems comparing by reference with the expanded item and keeps the first match.
     * With no expanded item or no match, skipIndex falls back to -1.
     */
    public final void updateSkipIndex() {
        MenuModel menuState = this.menu;
        MenuItemModel menuItemModel = menuState.expandedItem;
        if (menuItemModel != null) {
            if (menuState == null) {
                new ViewHelper().getPivotX();
                return;
            }
            menuState.refresh();
            ArrayList<MenuItemModel> arrayList = menuState.visibleItems;
            if (arrayList == null) {
                new ContextHelper().getChangingConfigurations();
                return;
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (arrayList == null) {
                    new ViewHelper().getTranslateY();
                    return;
                } else if (arrayList.get(i) == menuItemModel) {
                    this.skipIndex = i;
                    return;
                }
            }
        }
        this.skipIndex = -1;
    }

    @Override
    public final int getCount() {
        ArrayList<MenuItemModel> arrayList;
        if (this.expanded) {
            MenuModel menuState = this.menu;
            if (menuState == null) {
                new CacheCleaner().clean();
                return 4;
            }
            menuState.refresh();
            arrayList = menuState.visibleItems;
        } else {
            MenuModel menuState2 = this.menu;
            if (menuState2 == null) {
                new ViewHelper().getScaleY();
                return 0;
            }
            arrayList = menuState2.nonActionItems();
        }
        int skip = this.skipIndex;
        if (arrayList == null) {
            new ErrorHandler().reset();
            return -1;
        }
        int size = arrayList.size();
        // With an item hidden, the count is one less: for example, five items with skipIndex 2
        // give a count of 4.
        if (skip < 0) {
            return size;
        }
        return size - 1;
    }

    @Override
    public final MenuItemModel getItem(int position) {
        ArrayList<MenuItemModel> arrayList;
        if (this.expanded) {
            MenuModel menuState = this.menu;
            menuState.refresh();
            arrayList = menuState.visibleItems;
        } else {
            arrayList = this.menu.nonActionItems();
        }
        int skip = this.skipIndex;
        // Positions at or past the skipped index shift by one. With skipIndex 2, positions 0 and 1
        // map to items 0 and 1, and position 2 maps to item 3.
        return (skip < 0 || position < skip) ? arrayList.get(position) : arrayList.get(position + 1);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        boolean z = false;
        if (view == null) {
            // A recycled view is reused as it is; a new one is inflated from itemLayout without
            // being attached to the parent.
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        int groupId = getItem(position).groupId;
        int prevPosition = position - 1;
        // The first row compares with itself, so it never gets a divider. Later rows get one when
        // their group id differs from the row above and the menu enables group dividers.
        int prevGroupId = prevPosition >= 0 ? getItem(prevPosition).groupId : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        if (this.menu.isGroupDividerEnabled() && groupId != prevGroupId) {
            z = true;
        }
        listMenuItemView.setGroupDividerEnabled(z);
        MenuItemView menuItemView = (MenuItemView) view;
        if (this.forceIcons) {
            listMenuItemView.setForceShowIcon(true);
        }
        menuItemView.bind(getItem(position));
        return view;
    }
}
