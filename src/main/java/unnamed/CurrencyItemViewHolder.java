/*
 * Binds one barter list row showing a purchase item's name and the first currency it needs, as an
 * icon and an amount. The base class binds the shared fields before this class fills the currency
 * views. A click on the icon goes to an InputClickListener built from the item and 2.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class CurrencyItemViewHolder extends BarterItemViewHolder
{
    public static final int VIEW_TYPE;
    public ImageView icon;
    public TextView countText;

    public CurrencyItemViewHolder(BarterListAdapter parent, View view)
    {
        super(parent, view);
        this.layout = view.findViewById(R.id.barter_list_item_purchase_item);
        this.nameText = view.findViewById(R.id.tv_barter_list_item_purchase_item_name);
        this.icon = view.findViewById(R.id.iv_barter_list_item_currency);
        this.countText = view.findViewById(R.id.tv_barter_list_item_currency_cnt);
    }

    @Override
    public void bind(BarterItem item)
    {
        super.bind(item);

        GameHud hud = ClientMain.activity.hud;
        ImageView imageView = this.icon;

        // Only needs[0] is shown, so an item must have at least one need; an empty needs array
        // throws ArrayIndexOutOfBoundsException here.
        int iconId = item.needs[0].key;
        hud.setIcon(imageView, iconId);

        TextView textView = this.countText;
        String countText = String.valueOf(item.needs[0].value);
        textView.setText(countText);

        // The listener is replaced on every bind, so a click always refers to the item bound most
        // recently.
        View view = this.icon;
        InputClickListener listener = new InputClickListener(item, 2);
        view.setOnClickListener(listener);
    }

    static
    {
        VIEW_TYPE = 0;
    }
}
