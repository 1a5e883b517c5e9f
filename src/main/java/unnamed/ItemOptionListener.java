package unnamed;

import android.content.DialogInterface;

/** The choice on an item's long-press menu: 0 uses the item, 1 puts it on a hotkey. */
public final class ItemOptionListener implements DialogInterface.OnClickListener {
    public final ItemLongClickListener owner;
    public final ItemHolder holder;

    public ItemOptionListener(ItemLongClickListener owner, ItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ClientMain.useItem(holder.itemId);
        } else {
            ClientMain.activity.hud.addHotkey(2, holder.itemId, 0, 0, 0);
        }
    }
}
