package unnamed;

import android.view.View;
import android.widget.ImageView;

/** A row of an item list: the item shown and its icon. */
public final class ItemHolder extends BaseViewHolder {
    public int itemId;
    public final ImageView icon;

    public ItemHolder(View itemView, ImageView icon) {
        super(itemView);
        this.icon = icon;
    }
}
