/*
 * On a long press of an enabled hotkey item, shows a dialog titled with the item's type label
 * whose choices go to an ItemClickHandler.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class LongClickDialogListener implements View.OnLongClickListener {
    public final HotkeyItem item;

    @Override
    public final boolean onLongClick(View view) {
        HotkeyItem hotkeyItem = item;
        boolean bl = false;
        if (!item.disabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
            String label = ResultMapper.typeLabel(hotkeyItem.type);
            builder.setTitle(label);
            String[] objects = null;
            // Types 5 and 6 get only Move and Zoom and no icon; every other type also gets Delete
            // and shows the item's icon drawable.
            if ((hotkeyItem.type == 5 || hotkeyItem.type == 6)) {
                objects = new String[]{"Move", "Zoom"};
            } else {
                Drawable drawable = hotkeyItem.icon.getDrawable();
                builder.setIcon(drawable);
                objects = new String[]{"Move", "Zoom", "Delete"};
            }
            ItemClickHandler clickHandler = new ItemClickHandler(hotkeyItem);
            builder.setItems(objects, clickHandler);
            builder.show();
            bl = true;
        }
        // True only when a dialog was shown, which reports the long click as consumed.
        return bl;
    }

    public LongClickDialogListener(HotkeyItem hotkeyItem) {
        item = hotkeyItem;
    }
}
