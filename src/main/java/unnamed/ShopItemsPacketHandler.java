/*
 * Decodes a shop item list and fills the NPC shop screen with it. body_length entries are parsed
 * from the payload into items, which keeps them until the next call; when large is set, handling
 * stops there. Otherwise each entry's id (its kind minus 2) is looked up in the player's entries,
 * and only entries with status 0 and a count of at least 1 become ShopItemHolders, in packet
 * order. The title and subtitle are set from messages 186 and 169, then the trimmed holder array
 * is handed to the screen and the screen is refreshed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

public final class ShopItemsPacketHandler extends PacketHandler {

	@Override
	public final void handle(ByteBuffer payload, int body_length, boolean large, int sequence) {

		packetId = 0xc7;

		// body_length counts entries, not bytes; a negative count, or one above the bytes left,
		// throws before the array is allocated.
		if (body_length < 0 || body_length > payload.remaining()) {
			throw new PayloadException("body_length=" + body_length);
		}

		items = new ChunkEntry[body_length];

		for (int i = 0; i < items.length; ++i) {

			items[i] = new ChunkEntry(payload);
		}

		if (large) {

			return;
		}

		NpcShopActivity npc_shop_screen = ClientMain.activity.hud.npcShop;
		View root = npc_shop_screen.rootView;

		if (root == null) {

			new PaintStyle().setFillAlpha(4e-45F);
			return;
		}

		GameActivity activity = (GameActivity) root.getContext();

		ShopItemHolder[] shop_items = new ShopItemHolder[items.length];

		int item_ix = 0;

		// Set before the loop because each holder is built with the screen's mode.
		npc_shop_screen.mode = 2;

		for (int index = 0; index < items.length; ++index) {

			ChunkEntry item = items[index];
			// For example, an entry of kind 5 looks up player entry 3.
			int item_id = item.kind - 2;

			HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;

			Integer key = Integer.valueOf(item_id);

			if (entries == null) {
				Bundle save = new Bundle();
				Activity act = new Activity();
				new ActivityCallbacks().onActivityCreated(act, save);
				return;
			}

			EntryWrapper entry = entries.get(key);

			if (entry != null && entry.status == 0 && entry.count >= 1) {

				shop_items[item_ix++] = new ShopItemHolder(activity, entry, item_id, item.offset, item.length, 0, npc_shop_screen.mode);
			}
		}

		TextView title = npc_shop_screen.textView1;
		MessageTableLoader text_messages = ClientMain.data.tables.messages;

		if (text_messages == null) {
			int[] state = new int[3];
			new LayoutHelper().onStateChange(state);
			return;
		}

		int message_id = 186;

		String title_text = text_messages.getMessage(message_id);

		if (title == null) {
			Object obj = new Object();
			new ObjectReporter().report(obj);
			return;
		}

		title.setText(title_text);

		TextView subtitle = npc_shop_screen.textView2;

		MessageTableLoader subtitle_messages = ClientMain.data.tables.messages;

		if (subtitle_messages == null) {
			Slot[] chunks = new Slot[5];
			new Allocator().fill(chunks, -5);
			return;
		}

		message_id = 169;

		String subtitle_text = subtitle_messages.getMessage(message_id);

		if (subtitle == null) {
			Bundle save_state = new Bundle();
			Activity act = new Activity();
			new LifecycleHelper().onActivityCreated(act, save_state);
			return;
		}

		subtitle.setText(subtitle_text);

		// Drops the unused tail: 5 entries with 3 kept gives an array of length 3.
		shop_items = Arrays.copyOf(shop_items, item_ix);

		if (npc_shop_screen == null) {
			new BoardScreen().update(-6321L);
			return;
		}

		npc_shop_screen.setShopItems(shop_items);

		NpcShopActivity shop_screen = ClientMain.activity.hud.npcShop;

		if (shop_screen == null) {
			new ByteUtils().clear();
			return;
		}

		shop_screen.refresh();
	}

	public ChunkEntry[] items;
}
