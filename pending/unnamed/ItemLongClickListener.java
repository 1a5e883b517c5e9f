package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final EmotionFragment fragment;

    // Keeps the fragment that owns the item list.
    public ItemLongClickListener(EmotionFragment fragment) {
        this.fragment = fragment;
    }

    // Shows a dialog with the item's name, icon and its actions.
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        EmotionFragment fragment = this.fragment;
        AdapterView list = fragment.list;
        if (list == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(-4));
            return true;
        }
        ItemHolder holder = (ItemHolder) list.getItemAtPosition(position);
        Context context = ClientMain.host;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        int itemId = holder.itemId;
        String itemName = GameConstants.nameOf(itemId);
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
        String[] options = new String[]{"Use", "Hotkey"};
        ItemOptionListener listener = new ItemOptionListener(this, holder);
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
