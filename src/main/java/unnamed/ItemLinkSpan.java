package unnamed;

import android.view.View;
import android.text.style.ClickableSpan;

/** An <ITEM> link in a text: a tap shows the item's description. */
public final class ItemLinkSpan extends ClickableSpan {
    public final int itemId;

    public ItemLinkSpan(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        Object item = ClientMain.assets.gameData.items.get(itemId);
        if (item != null) {
            new android.app.AlertDialog.Builder(view.getContext()).setMessage(item.toString()).show();
        }
    }
}
