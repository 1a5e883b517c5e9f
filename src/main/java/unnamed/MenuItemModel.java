package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * One item of a MenuModel (sink): its ids, title, icon, shortcuts, state flags, listeners and
 * action view.
 */
public final class MenuItemModel implements CompatMenuItem {
    public final MenuModel sink;
    public final int groupId;
    public final int itemId;
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public Drawable icon;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public Intent intent;
    public char numericShortcut;
    public int numericModifiers = 4096;
    public char alphabeticShortcut;
    public int alphabeticModifiers = 4096;
    public boolean checkable;
    public boolean checked;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean actionViewExpanded;
    public int showAsAction;
    public View actionView;
    public ActionProvider actionProvider;
    public MenuItem.OnMenuItemClickListener clickListener;
    public MenuItem.OnActionExpandListener expandListener;

    public MenuItemModel(MenuModel sink, int groupId, int itemId, int order, CharSequence title) {
        this.sink = sink;
        this.groupId = groupId;
        this.itemId = itemId;
        this.order = order;
        this.title = title;
    }

    /** Runs the item's own action: its click listener, else its intent. */
    public final boolean invoke() {
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (intent != null && sink != null) {
            sink.context.startActivity(intent);
            return true;
        }
        return actionProvider != null && actionProvider.onPerformDefaultAction();
    }

    @Override public int getItemId() { return itemId; }
    @Override public int getGroupId() { return groupId; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence t) { title = t; return this; }
    @Override public MenuItem setTitle(int res) { return setTitle(sink.context.getString(res)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence t) { titleCondensed = t; return this; }
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    @Override public MenuItem setIcon(Drawable d) { icon = d; return this; }
    @Override public MenuItem setIcon(int res) { return setIcon(res == 0 ? null : sink.context.getDrawable(res)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent i) { intent = i; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char numeric, char alpha) { numericShortcut = numeric; alphabeticShortcut = Character.toLowerCase(alpha); return this; }
    @Override public MenuItem setNumericShortcut(char c) { numericShortcut = c; return this; }
    @Override public MenuItem setNumericShortcut(char c, int modifiers) { numericShortcut = c; numericModifiers = modifiers; return this; }
    @Override public char getNumericShortcut() { return numericShortcut; }
    @Override public int getNumericModifiers() { return numericModifiers; }
    @Override public MenuItem setAlphabeticShortcut(char c) { alphabeticShortcut = Character.toLowerCase(c); return this; }
    @Override public MenuItem setAlphabeticShortcut(char c, int modifiers) { alphabeticShortcut = Character.toLowerCase(c); alphabeticModifiers = modifiers; return this; }
    @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }
    @Override public int getAlphabeticModifiers() { return alphabeticModifiers; }
    @Override public MenuItem setCheckable(boolean b) { checkable = b; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public MenuItem setChecked(boolean b) { checked = b; return this; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean b) { visible = b; sink.setVisibleInternal(true); return this; }
    @Override public boolean isVisible() { return actionProvider != null && actionProvider.overridesItemVisibility() ? visible && actionProvider.isVisible() : visible; }
    @Override public MenuItem setEnabled(boolean b) { enabled = b; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener l) { clickListener = l; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public void setShowAsAction(int action) { showAsAction = action; }
    @Override public MenuItem setShowAsActionFlags(int action) { showAsAction = action; return this; }
    @Override public MenuItem setActionView(View v) { actionView = v; return this; }
    @Override public MenuItem setActionView(int res) { return setActionView(android.view.LayoutInflater.from(sink.context).inflate(res, null)); }
    @Override public View getActionView() { return actionView; }
    @Override public MenuItem setActionProvider(ActionProvider p) { actionProvider = p; return this; }
    @Override public ActionProvider getActionProvider() { return actionProvider; }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener l) { expandListener = l; return this; }
    @Override public boolean isActionViewExpanded() { return actionViewExpanded; }

    @Override
    public boolean expandActionView() {
        if (actionView == null || actionViewExpanded) {
            return false;
        }
        if (expandListener == null || expandListener.onMenuItemActionExpand(this)) {
            actionViewExpanded = true;
            sink.expandedItem = this;
        }
        return actionViewExpanded;
    }

    @Override
    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        if (expandListener == null || expandListener.onMenuItemActionCollapse(this)) {
            actionViewExpanded = false;
            if (sink.expandedItem == this) {
                sink.expandedItem = null;
            }
        }
        return !actionViewExpanded;
    }

    @Override public MenuItem setContentDescription(CharSequence d) { contentDescription = d; return this; }
    @Override public CompatMenuItem setContentDescriptionCompat(CharSequence d) { contentDescription = d; return this; }
    @Override public CharSequence getContentDescription() { return contentDescription; }
    @Override public MenuItem setTooltipText(CharSequence t) { tooltipText = t; return this; }
    @Override public CompatMenuItem setTooltipTextCompat(CharSequence t) { tooltipText = t; return this; }
    @Override public CharSequence getTooltipText() { return tooltipText; }
    @Override public MenuItem setIconTintList(ColorStateList tint) { iconTintList = tint; return this; }
    @Override public ColorStateList getIconTintList() { return iconTintList; }
    @Override public MenuItem setIconTintMode(PorterDuff.Mode mode) { iconTintMode = mode; return this; }
    @Override public PorterDuff.Mode getIconTintMode() { return iconTintMode; }

    @Override
    public String toString() {
        return title != null ? title.toString() : "";
    }
}
