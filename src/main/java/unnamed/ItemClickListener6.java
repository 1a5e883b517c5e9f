/*
 * Handles clicks in one of two modes picked by kind. With kind 0 the target is a barter row holder
 * and extra its item: a click in the list the shop shows checks the row and buys one or asks for a
 * quantity, while a click in the other list removes the row and adds its quantity back to the
 * shown item with the same id. Any other kind dismisses a Dialog and wakes a thread waiting on a
 * boolean array.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

public final class ItemClickListener6 implements View.OnClickListener {

	public final Object target;
	public final Object extra;
	public final int kind;

	@Override
	public void onClick(View view) {
		int index;
		MessageTableLoader table;
		BarterItem item;

		switch (kind) {
		case 0:
			BarterItemViewHolder holder = (BarterItemViewHolder) this.target;
			BarterItem model = (BarterItem) extra;
			
			BarterListAdapter adapter = (BarterListAdapter) holder.adapter.shop.recyclerView.getAdapter();
			// True when the row belongs to the adapter the shop's RecyclerView currently shows.
			if (holder.adapter == adapter) {
				if (model.quantity == 0) {
					Context context = view.getContext();
					table = ClientMain.session.data.messages;
					String message = table.getMessage(3558, "No more of this item");
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					return;
				}
				// Items with an empty code first ask for a quantity through an input dialog,
				// prefilled with "1".
				if (android.text.TextUtils.isEmpty(holder.item.code)) {
					InputDialog dialog = new InputDialog(null, true, "1", null);
					DialogClickListener2 listener = new DialogClickListener2(holder, view, dialog, 1);
					dialog.confirmListener = listener;
					// The alert is built, shown and pushed onto the HUD stack only if the dialog
					// is not already open; the editor is prepared either way.
					if (!dialog.isOpen()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
						builder.setView(dialog.rootView);
						builder.setCancelable(true);
						builder.setOnCancelListener(new DialogCancelListener(dialog, 2));
						AlertDialog alert = builder.create();
						dialog.alertDialog = alert;
						alert.show();
						ClientMain.activity.hud.stack.push(dialog);
					}
					dialog.prepareEditor();
					return;
				}
				item = holder.item;
				
				BarterShop shop = holder.adapter.shop;
				if (shop == null)
					throw new NullPointerException();
				adapter = shop.getAdapter();
				if (adapter == null)
					throw new LoadException();
				
				// Any item of the same itemType already in the shop adapter blocks the purchase,
				// so each type is bought at most once.
				for (BarterItem current : adapter.items) {
					if (current.itemType == item.itemType) {
						Context context = view.getContext();
						table = ClientMain.session.data.messages;
						String message = table.getMessage(120, "You can't purchase 2 or more items of the same type");
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						return;
					}
				}
				
				holder.buy(view, 1);
			} else {
				adapter = holder.adapter;
				BarterShop shop = adapter.shop;
				BarterListAdapter items = shop.getAdapter();
				if (items != adapter) {
					Logger.warn("Unexpected view adapter");
					return;
				}
				if (holder != null) {
					index = holder.getPosition();
					// Removes this row from its own list and tells the observer which position
					// went.
					holder.adapter.items = (BarterItem[]) ByteUtils.removeAt(holder.adapter.items, index);
					holder.adapter.observable.onRemoved(index);
				}
				adapter = (BarterListAdapter) holder.adapter.shop.recyclerView.getAdapter();
				if (adapter == null)
					throw new LoadException();
				index = 0;
				while (index < adapter.items.length) {
					if (adapter.items[index].id != holder.item.id)
						index++;
					else
						break;
				}
				// An index equal to the length means no item with that id was found. Example: a
				// shown quantity of 3 plus a removed quantity of 2 gives 5.
				if (index != adapter.items.length && adapter.items[index].quantity >= 0) {
					item = model;
					adapter.items[index].quantity += item.quantity;
					adapter.notifyItemChanged(index);
				}
			}
			break;
		default:
			Dialog dialog = (Dialog) this.target;
			final boolean[] result = (boolean[]) this.extra;
			final HashMap<String, ?> cache = SpriteBitmapLoader.cache;
			dialog.dismiss();
			// wake the thread waiting for this dialog
			synchronized (result) {
				// notify() must run while holding result's monitor, which this block takes, or
				// Java throws IllegalMonitorStateException.
				result.notify();
			}
			break;
		}
	}

	/**
	 * kind fixes how target and extra are cast in onClick.
	 */
	public ItemClickListener6(Object target, Object extra, int kind) {
		this.kind = kind;

		this.target = target;
		this.extra = extra;
	}
}
