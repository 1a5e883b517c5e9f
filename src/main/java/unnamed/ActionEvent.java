/*
 * Turns one inventory slot into the views and actions that operate on it. The constructor keeps
 * the given entry and its slot index, then takes the slot's icon from the HUD bitmap cache; on a
 * cache miss it uses the HUD placeholder and submits a load task to the sprite loader. bind and
 * createView fill an inventory_item layout from that state. showItemsDialog lists action labels
 * and hands clicks to choiceClickListener, and dispatchAction maps the chosen action to a packet
 * send or HUD change, falling back to promptAmount when an amount is still needed. The listeners
 * receive this instance, so item, items and entry are shared with them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

public final class ActionEvent {
	/**
	 * Null for an empty slot; bind then clears the views, and the constructor starts no icon load.
	 */
	public EntryWrapper entry;
	/**
	 * Slot index sent in every packet; cases 0, 1 and 3 cast it to short.
	 */
	public int index;
	/**
	 * Either the cached icon or, on a cache miss, the HUD placeholder.
	 */
	public Bitmap bitmap;
	
	public RelativeLayout layout;
	
	public TextView nameView;
	
	public TextView amountView;
	
	public ImageView imageView;

	public InputDialog inputDialog;
	
	public ActionEvent(EntryWrapper entry, int i) {
		this.entry = entry != null ? entry.copy() : null;
		this.index = i;
		
		if (this.entry != null) {
			GameActivity game = ClientMain.activity;
			SpriteBitmapLoader ws = ClientMain.spriteLoader;
			
			// The same key is used for the cache lookup and for the load task, so a finished load
			// can be found by the next lookup of this icon.
			final String key = ClientMain.data.itemIconPath(entry.id, entry.identified, false);
			
			Bitmap bitmap = game.hud.bitmapCache.get(key);
			if (bitmap != null) {
				// image already in cache
				this.bitmap = bitmap;
			} else {
				// show the placeholder until the image is loaded
				this.bitmap = game.hud.itemPlaceholder;
				
				// submit task
				ws.submit(new BitmapLoadCallback(this, key));
			}
		}
	}
	
	/**
	 * Records the pending action in item and shows the amount dialog, using the entry count as the
	 * default text; for an entry named Potion with count 5 the message is "Potion : select amount"
	 * and the default is "5".
	 */
	public final void promptAmount(ItemAction action) {
		boolean asking = true;
		this.item = action;
		// The dialog is created on first use and then reused by later prompts on this slot.
		if (this.inputDialog == null) {
			this.inputDialog = new InputDialog(null, asking, null,
					this.textChangeListener);
		}
		// message on input dialog:
		// <item-name> : select amount
		InputDialog inputDialog = this.inputDialog;
		
		StringBuilder sb = new StringBuilder();
		String itemName = this.entry.getName();
		
		sb.append(itemName);
		
		sb.append(" : select amount");
		
		String message = sb.toString();
		
		inputDialog.setMessage(message);
		
		inputDialog.defaultText = String.valueOf(this.entry.count);
		
		inputDialog.show();
		
	}
	
	/**
	 * Caches the child views in fields and must run before they are used; for an empty slot it
	 * clears the image, name and amount instead of reading entry.
	 */
	public final RelativeLayout bind(RelativeLayout view) {
		this.layout = view;
		
		this.nameView = (TextView) this.layout.findViewById(R.id.text_view_name);
		
		this.amountView = (TextView) this.layout.findViewById(R.id.text_view_amount);
		
		TextView priceView = (TextView) this.layout.findViewById(R.id.text_view_price);
		// The price field of the shared layout is always hidden in this view.
		priceView.setVisibility(View.INVISIBLE);
		
		this.imageView = (ImageView) this.layout.findViewById(R.id.image_view);
		if (this.entry != null) {
			this.imageView.setImageBitmap(this.bitmap);
			this.nameView.setText(this.entry.getName());
			this.nameView.setTextColor(this.entry.getColor());
			this.amountView.setText(String.valueOf(this.entry.count));
		} else {
			this.imageView.setImageBitmap(null);
			this.nameView.setText(null);
			this.amountView.setText(null);
			
		}
		
		return this.layout;
	}

	/**
	 * Stores the actions so the click listener, which holds this instance, can use the same array
	 * whose labels are shown in the same order; entry must be non-null because its name is read.
	 */
	public final void showItemsDialog(ItemAction[] items) {
		this.items = items;
		
		// show dialog
		GameActivity game = ClientMain.activity;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(game);
		
		String itemName = this.entry.getName();
		builder.setTitle(itemName);
		
		Resources res = ClientMain.activity.getResources();
		
		// The slot bitmap, possibly still the placeholder, becomes the dialog icon.
		BitmapDrawable icon = new BitmapDrawable(res, this.bitmap);
		
		builder.setIcon(icon);
		
		int nItems = items.length;
		String[] itemNames2 = new String[nItems];
		for (int i = 0; i < nItems; ++i) {
			itemNames2[i] = items[i].label;
		}
		
		builder.setItems(itemNames2, this.choiceClickListener);
		
		builder.show();
	}
	
	public final RelativeLayout createView() {
		// Inflates a fresh inventory_item layout and fills it through bind.
		RelativeLayout view = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.inventory_item);
		
		return this.bind(view);
	}
	
	public ItemAction item;
	
	public ItemAction[] items;
	
	public ChoiceClickListener2 choiceClickListener = new ChoiceClickListener2(this);
	
	public TextChangeListener2 textChangeListener = new TextChangeListener2(this);

	public final void perform(ItemAction item, int state) {
		dispatchAction(item, state);
	}

	/**
	 * state is the amount; a negative value means none has been chosen yet. item is stored before
	 * the null check, so a null action clears it and sends nothing.
	 */
	public final void dispatchAction(ItemAction item, int state) {
		this.item = item;
		
		if (item == null) {
			return;
		}
		
		// Branches on the enum ordinal, so reordering the ItemAction constants changes which
		// branch runs.
		switch (item.ordinal()) {
		case 0: {
			// send packet
			ConnectionThread connection = ClientMain.connection;
			
			// Sends the slot index with the entry bonus; no amount is involved.
			ShortIntPacket packet = new ShortIntPacket((short) this.index, this.entry.bonus);
			
			connection.send(packet);
			return;
		}
		case 1: {
			ConnectionThread connection = ClientMain.connection;
			
			Message packet = new Message((short) this.index);
			
			connection.send(packet);
			return;
		}
		case 2: {
			// The local selection is updated before the request is sent.
			ClientMain.world.local.selectedIndex = this.index;
			
			ConnectionThread connection = ClientMain.connection;
			
			OutgoingPacket packet2 = new OutgoingPacket(this.index, 8, null);
			
			connection.send(packet2);
			return;
		}
		case 3: {
			// Unlike cases 6 to 13, there is no single-item shortcut here, so state -1 always
			// opens the amount prompt even when count is 1.
			if (state < 0) {
				// amount is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			Message packet2 = new Message((short) this.index, (short) state, 3);
			
			connection1.send(packet2);
			return;
		}
		case 4: {
			Dispatcher inventory = ClientMain.activity.hud.dispatcher;
			inventory.add(this.entry);
			
			inventory.refresh();
			
			return;
		}
		case 5: {
			GameHud hud0 = ClientMain.activity.hud;
			int questId = this.entry.id;
			
			// Adds nothing if hotkey group 2 already holds this id.
			if (hud0.hasHotkey(2, questId)) {
				// already in flag
				return;
			}
			
			// Adds the entry id with its count to hotkey group 2.
			hud0.update(2, questId, this.entry.count, 0, 0);
			return;
		}
		case 6: {
			// a single item needs no amount
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// amount is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			// Sends the slot index and chosen amount with code 17.
			Message packet2 = new Message(this.index, state, 17, null);
			
			connection1.send(packet2);
			return;
		}
		case 7: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			ShortIntPacket packet2 = new ShortIntPacket(this.index, state);
			
			connection1.send(packet2);
			return;
		}
		case 8: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			OutgoingPacket message = new OutgoingPacket(this.index, state, 0);
			
			connection1.send(message);
			return;
		}
		case 9: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			CommandMessage packet3 = new CommandMessage(this.index, state, 12);
			
			connection1.send(packet3);
			return;
		}
		case 10: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			OutgoingPacket packet3 = new OutgoingPacket(this.index, state);
			
			connection1.send(packet3);
			return;
		}
		case 11: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			Message message = new Message(this.index, state, 16, null);
			
			connection1.send(message);
			return;
		}
		case 12: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			ConnectionThread connection1 = ClientMain.connection;
			
			ExtendedPacket packet4 = new ExtendedPacket(this.index, state, 29);
			
			connection1.send(packet4);
			return;
		}
		case 13: {
			if (this.entry.count == 1) {
				state = this.entry.count;
			}
			
			if (state < 0) {
				// count is negative
				// open select integer number dialog
				
				this.promptAmount(item);
				
				return;
			}
			
			VendingController vending = ClientMain.activity.hud.vending;
			// Opens vending with the chosen amount and -1 for the third argument.
			vending.open(this, state, -1);
			return;
		}
		case 14: {
			
			VendingController vending = ClientMain.activity.hud.vending;
			// Opens vending with no amount chosen, skipping the prompt.
			vending.open(this, -1, -1);
			return;
		}
		default: {
			// Builds the exception text from the action's string form, such as "X not supported".
			StringBuilder sb = new StringBuilder();
			sb.append("");
			sb.append(item);
			sb.append(" not supported");
			String message = sb.toString();
			throw new UnsupportedOperationException(message);
		}
			
		}
	}

}
