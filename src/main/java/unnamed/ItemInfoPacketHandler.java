/*
 * Decodes an item-info packet and shows its text as a HUD notice. The header comes from the
 * payload: a type byte, the item id (an int when largeIds is set, otherwise an unsigned short),
 * and one more byte that is later passed to the name read. Then body_length bytes are copied out;
 * when large is set they are consumed but nothing is shown. Otherwise the copy is read
 * little-endian as a name, a second byte, and either a description id (type 0) or an inline
 * description, and message 1629 is formatted with the name, the description and the item's text.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ItemInfoPacketHandler extends PacketHandler {

	@Override
	public final void handle(ByteBuffer payload, int body_length, boolean large, int sequence) {

		packetId = 0x7fd;

		if (payload == null) {

			new LayoutHelper().reset();
			return;
		}

		byte type = payload.get();

		int item_id;

		if (ClientMain.settings.largeIds) {

			if (payload == null) {

				LayoutHelper2 layout_listener = new LayoutHelper2();
				new LinearLayoutManager()._̤̿̔(layout_listener);
				return;
			}

			item_id = payload.getInt();

		} else {

			short raw_id = payload.getShort();
			MessageDigest digest = CryptoUtil.digest;
			// The mask makes the short unsigned, so a raw -1 becomes 65535.
			item_id = raw_id & 0xFFFF;

			if (payload == null) {

				new LayoutHelper().reset();
				return;
			}
		}

		byte origin = payload.get();

		// Checked after the header reads, against the bytes still left, so a bad length throws
		// before the array is allocated.
		if (body_length < 0 || body_length > payload.remaining()) {
			throw new PayloadException("body_length=" + body_length);
		}

		byte[] name_buf = new byte[body_length];

		if (payload == null) {

			new StateHelper().mutate();
			return;
		}

		payload.get(name_buf);

		if (large) {

			return;
		}

		ByteBuffer buffer = ByteBuffer.wrap(name_buf);
		ByteOrder byte_order = ByteOrder.LITTLE_ENDIAN;

		if (buffer == null) {

			new FilterHelper().setEnabled(true);
			return;
		}

		buffer = buffer.order(byte_order);

		if (buffer == null) {
			new PaintStyle().getStrokeColor();
			return;
		}

		buffer = (ByteBuffer) ((Buffer) buffer).position(0);

		String name = ByteUtils.readString(buffer, origin, 3);

		if (buffer == null) {
			new ViewHelper().setTranslateY(Float.intBitsToFloat(0xfffffff8));
			return;
		}

		// The same variable now holds the byte after the name, which becomes the description
		// length when type is not 0.
		origin = buffer.get();

		int desc_id;
		String desc;

		if (type == 0) {

			if (ClientMain.settings.largeIds) {

				if (buffer == null) {
					int[] desc_arr = new int[5];
					new StateHelper().onStateChange(desc_arr);
					return;
				}

				desc_id = buffer.getInt();

			} else {

				desc_id = buffer.getShort() & 0xFFFF;
			}

			// Placeholder only; for type 0 it is replaced below by the item table's text for
			// desc_id.
			desc = "???";

		} else {

			// Clamped to the bytes left so a length byte larger than the body cannot overrun; the
			// length byte is read as unsigned.
			int length = Math.min(buffer.remaining(), origin & 0xFF);

			desc = ByteUtils.readString(buffer, length, 3);

			desc_id = 0x200;
		}

		GameHud hud = ClientMain.activity.hud;

		MessageTableLoader text_messages = ClientMain.data.tables.messages;

		if (text_messages == null) {
			new ViewHelper().getRotation();
			return;
		}

		int message_id = 1629;

		String text = text_messages.getMessage(message_id);

		Object[] text_args = new Object[3];

		text_args[0] = name;

		if (type == 0) {

			ItemSlotAdapter item_slots = ClientMain.data.items;

			if (item_slots == null) {
				new ArgHandler().handle(-4);
				return;
			}

			desc = item_slots.describe(desc_id, true);
		}

		text_args[1] = desc;
		ItemSlotAdapter item_slots = ClientMain.data.items;

		if (item_slots == null) {
			new ActorView().update(-26628L);
			return;
		}

		text_args[2] = item_slots.describe(item_id, true);
		String result = String.format(text, text_args);

		if (hud == null) {
			new CacheCleaner().clean();
			return;
		}

		hud.showNotice(result, -256);
	}
}
