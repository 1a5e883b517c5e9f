/*
 * Long-press handler with three modes, chosen by the constructor: a single view that shows an item
 * name, an inventory page that shows its own menu, or an emotion grid whose item dialog offers Use
 * and Hotkey. Each constructor sets one source and leaves the others null or 0.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener, View.OnLongClickListener {
    public final EmotionFragment fragment;
    public final InventoryPage page;
    public final int itemId;

    // Keeps the fragment that owns the item list.
    public ItemLongClickListener(EmotionFragment fragment) {
        this.fragment = fragment;
        this.page = null;
        this.itemId = 0;
    }

    /**
     * Used for inventory lists; onItemLongClick hands the position straight to the page.
     */
    public ItemLongClickListener(InventoryPage page) {
        this.fragment = null;
        this.page = page;
        this.itemId = 0;
    }

    // A long press on an item slot (of the refine window) shows the item's name.
    public ItemLongClickListener(int itemId) {
        this.fragment = null;
        this.page = null;
        this.itemId = itemId;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Builds the dialog from the pressed view's context and returns true, so the press is
        // consumed.
        new AlertDialog.Builder(view.getContext()).setMessage(GameConstants.nameOf(itemId)).show();
        return true;
    }

    // Shows a dialog with the item's name, icon and its actions.
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // An inventory page's item: the page's item menu (its actions, VIEW last).
        if (page != null) {
            page.showItemMenu(position);
            return true;
        }
        EmotionFragment fragment = this.fragment;
        // Reached only when page is null, so the grid comes from the fragment.
        AdapterView list = fragment != null ? fragment.gridView : page.gridView;
        if (list == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(-4));
            return true;
        }
        // The adapter item at the pressed position must be an ItemHolder; its id supplies the
        // dialog title and its image view supplies the icon.
        ItemHolder holder = (ItemHolder) list.getItemAtPosition(position);
        Context context = ClientMain.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int itemId = holder.itemId;
        String itemName = GameConstants.emoteName(itemId);
        if (builder == null) {
            new Diagnostics().report();
            return false;
        }
        builder.setTitle(itemName);
        ImageView iconView = holder.icon;
        if (iconView == null) {
            new ViewAlphaHelper().getRootAlpha();
            return false;
        }
        Drawable icon = iconView.getDrawable();
        if (builder == null) {
            new ViewHelper().getScaleX();
            return true;
        }
        builder.setIcon(icon);
        // Option order matters: CommandClickListener gets this listener and the holder, and the
        // dialog reports the clicked index, where 0 is Use and 1 is Hotkey.
        String[] options = new String[]{"Use", "Hotkey"};
        CommandClickListener listener = new CommandClickListener(this, holder);
        if (builder == null) {
            new ShortPair().reset();
            return false;
        }
        builder.setItems(options, listener);
        if (builder == null) {
            new ViewHelper().getScaleY();
            return false;
        }
        builder.show();
        return true;
    }
}
