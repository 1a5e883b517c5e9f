/*
 * Shows one barter offer as a list row and moves chosen quantities into the shop's purchase list.
 * bind stores the item, fills the icon and count views through bindSubItem, sets the name from the
 * item table and attaches click listeners. buy then uses the stored item. It checks zeny and
 * weight against the player state, then either appends a scaled copy to the shop list or grows the
 * matching entry. layout and nameText must be set before bind runs, or bind stops early.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arunafeltzro.andro.R;

public abstract class BarterItemViewHolder extends BaseViewHolder
{
    public final static int DEFAULT_VALUE = 0;

    /**
     * List adapter this row belongs to; buy reaches the shop through it and notifies it when the
     * offer's remaining count drops.
     */
    public final BarterListAdapter adapter;
    public BarterItem item;
    public RelativeLayout layout;
    public TextView nameText;

	public BarterItemViewHolder(BarterListAdapter adapter, View v)
	{
		super(v);
		this.adapter = adapter;
	}

	// Marks the row as the one chosen (mode 1: its item was put in the cart).
	public final void select(android.view.View view, int mode) {
		layout.setSelected(mode == 1);
		view.setSelected(mode == 1);
	}

	public void bind(final BarterItem item)
	{
        this.item = item;
        // Refine 0 leaves the refine label blank, so offer rows show only the icon and the count.
        bindSubItem(layout, item.itemIndex, 0, item.count);

        if (layout == null) return;
        layout.setOnClickListener(new BarterItemClickListener(this, 1));

        ItemSlotAdapter itemSlots = ClientMain.data.items;
        if (itemSlots == null) return;
        String name = itemSlots.getName(item.itemIndex, true);
        if (nameText == null) return;
        nameText.setText(name);

        if (itemView == null) return;
        itemView.setOnClickListener(new BarterBuyClickListener(this, item, 0));
	}


    public final void buy(View v, int amount)
    {
        BarterShop shop = adapter.shop;
        if (shop == null) return;
        
		BarterListAdapter shopAdapter = shop.getAdapter();
		if (shopAdapter == null) throw new LoadException();

		// Shop entries already store price multiplied by their count, so it is summed as is, while
		// weight is per unit and multiplied. Example: buying 3 at price 10 and weight 2, with one
		// entry of price 20, count 2 and weight 5, gives cost 30+20=50 and weight 6+10=16.
		int totalCost = item.price * amount;
        int totalWeight = item.weight * amount;
		for (BarterItem shopItem : shopAdapter.items)
		{
			totalCost += shopItem.price;
			totalWeight += shopItem.weight * shopItem.count;
		}

		SceneState session = ClientMain.player;
		MessageTableLoader messages;
		Context context;
		// Both checks use the whole list plus this purchase, so nothing is added if the combined
		// order cannot be paid for or carried.
		if (session.zeny < totalCost)
		{
			if (v == null) return;
			context = v.getContext();
			messages = ClientMain.data.tables.messages;
			Toast.makeText(context, messages.getMessage(56, "Insufficient Zeny"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (session.weight + totalWeight > session.maxWeight)
		{
			if (v == null) return;
			context = v.getContext();
			messages = ClientMain.data.tables.messages;
			if (messages == null) return;
			Toast.makeText(context, messages.getMessage(57, "You are overweight"), Toast.LENGTH_SHORT).show();
			return;
		}

		// Look for an entry with the same item id already in the shop list
		int index = 0;
		for (; index < shopAdapter.items.length; ++index)
		{
			if (shopAdapter.items[index].itemId == item.itemId) break;
		}

		if (index == shopAdapter.items.length)
		{
			// No entry has this id, so the clone becomes a new entry whose count, price and needs
			// are all scaled by the amount; amount 3 turns a need of 2 into 6.
			BarterItem shopItem = item;
			if (shopItem == null) return;
			shopItem = shopItem.clone();
			shopItem.count = amount;
			shopItem.price = item.price * amount;

			for (index = 0; index < shopItem.needs.length; ++index)
			{
				shopItem.needs[index].value *= amount;
			}

			shopAdapter.items = (BarterItem[]) ByteUtils.append(shopAdapter.items, shopItem);
			index = shopAdapter.items.length - 1;
			
	        ItemCountTracker tracker = shopAdapter.observable;
	        if (tracker == null) return;
	        tracker.onItemAdded(index);
		}
		else
		{
			shopAdapter.items[index].count += amount;
			shopAdapter.items[index].price += item.price * amount;
			
			// Needs are matched by position, so item.needs must be at least as long as the
			// existing entry's needs.
			for (int subIndex = 0; subIndex < shopAdapter.items[index].needs.length; ++subIndex)
			{
				shopAdapter.items[index].needs[subIndex].value += item.needs[subIndex].value * amount;
			}
			
	        shopAdapter.notifyItemChanged(index);
		}

		// Offer stock is only decreased while positive; a count of zero or below is left unchanged
		// and the row is not refreshed.
		if (item.count > 0)
		{
			item.count -= amount;
			RecyclerAdapter adapter = this.adapter;
			if (adapter == null) return;
			adapter.notifyItemChanged(getPosition());
		}

    }

    public final void bindSubItem(RelativeLayout layout, int itemId, int refine, int amount)
	{
		if (layout == null) return;

		ImageView image = (ImageView)layout.findViewById(R.id.barter_list_item_sub_iv);
		if (layout == null) return;

		TextView refineText = (TextView)layout.findViewById(R.id.barter_list_item_sub_tv_refine);
		if (layout == null) return;

		TextView amountText = (TextView)layout.findViewById(R.id.barter_list_item_sub_tv_amount);
		GameHud hud = ClientMain.activity.hud;
		if (hud == null) return;
		hud.setIcon(image, itemId);

		String refineString = null;
		// Refine 7 shows as "+7"; zero or less clears the label.
		if (refine > 0)
		{
			StringBuilder dirty = new StringBuilder();
			if (dirty == null) return;

			dirty.append("+");
			if (dirty == null) return;

			dirty.append(refine);
			if (dirty == null) return;

			refineString = dirty.toString();
			if (refineText == null) return;
			refineText.setText(refineString);
		}
		else refineText.setText(null);

		String amountString = null;
		// A negative amount sets null text, which blanks the count; zero still shows "0".
		if (amount >= 0)
		{
			amountString = String.valueOf(amount);
			if (amountText == null) return;
		}
		amountText.setText(amountString);
	}
}
