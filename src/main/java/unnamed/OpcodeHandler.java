/*
 * Parses one inbound packet whose layout is chosen by the integer opcode fixed at construction,
 * and records the matching wire identifier in packetId. In handle, each case reads its fields from
 * the ByteBuffer in a fixed order. Unless skip is true, it then applies them to the shared client
 * state reached through ClientMain: HUD panels, the player SceneState, the connection and the
 * world. In most cases the reads come before the skip test, so the buffer advances past the packet
 * either way. Variable-length packets size their arrays through checkCount. The static helpers
 * updateCharacters, showMenu and handleSell do the UI work for character lists, destination menus
 * and vending sales.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Point;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class OpcodeHandler extends PacketHandler {
	/**
	 * Selects the case that handle runs; any value outside 0 to 28 falls to the default branch,
	 * which only skips len bytes.
	 */
	public final int opcode;
	public OpcodeHandler(int opcode) {
		super();
		this.opcode = opcode;
	}

	/**
	 * Marks the connection for redraw, then rebuilds the character-select pager's slot array and
	 * passes the received characters to it. A pager that is not ready is reset first, and the
	 * method returns early if there is no pager at all.
	 */
	public static void updateCharacters(CharacterInfo[] characters, int ownSlots, int premiumSlots, int billingSlots, boolean leavingSlots) {
		ClientMain.connection.needsRedraw = true;
		CharSelectPager pager = ClientMain.activity.hud.charSelect;
		if (pager == null)
			return;
		if (!pager.isReady()) {
			CharSelectPager previous_pager = ClientMain.activity.hud.charSelect;
			if (previous_pager != null)
				previous_pager.reset();
			else
				return;
		}
		// The pager is read again from the HUD after a possible reset, so the rest of the method
		// works on whatever instance is current.
		pager = ClientMain.activity.hud.charSelect;
		Objects.requireNonNull(pager);
		// For example, 9 own, 0 premium and 3 billing slots give a fresh 12-element array,
		// discarding any earlier slot animation state.
		int totalSlots = ownSlots + premiumSlots + billingSlots;
		pager.slots = new FrameAnimationState[totalSlots];
		// with no characters the pager is only updated for leaving slots
		if (characters.length > 0 || leavingSlots)
			pager.update(characters, true);
	}
	
	@Override
	public final void handle(ByteBuffer buf, int len, boolean skip, int blowfishLen) {
		switch (opcode) {
		case 0: {
			// Has no payload: hides the settings panel and adds message 77 from the message table
			// to the chat log in red.
			packetId = (short)0x00ee;
			if (skip)
				break;
			BaseActivity screen = ClientMain.activity.hud.settingsPanel;
			if (screen == null)
				return;
			screen.hide();
			ChatLog chatLog = ClientMain.activity.hud.chatLog;
			MessageTableLoader msgTable = ClientMain.data.tables.messages;
			if (msgTable == null)
				return;
			String message = msgTable.getMessage(77);
			if (chatLog == null)
				return;
			chatLog.addLine(message, 0xff0000);
			break;
		}
		case 1: {
			packetId = (short)0x00f0;
			if (buf == null)
				return;
			// The byte is signed, so only 1 to 127 print the message; 0 and raw values 0x80 to
			// 0xff hide both panels silently.
			byte packetVer = buf.get();
			if (skip)
				break;
			BaseActivity screen = ClientMain.activity.hud.settingsPanel;
			if (screen == null)
				return;
			screen.hide();
			BaseActivity screen2 = ClientMain.activity.hud.overlay;
			if (screen2 == null)
				return;
			screen2.hide();
			if (packetVer > 0) {
				ChatLog chatLog = ClientMain.activity.hud.chatLog;
				MessageTableLoader msgTable = ClientMain.data.tables.messages;
				if (msgTable == null)
					return;
				String message = msgTable.getMessage(77);
				if (chatLog == null)
					return;
				chatLog.addLine(message, 0xff0000);
			}
			break;
		}
		case 2: {
			packetId = (short)0x00ec;
			if (buf == null)
				return;
			// A positive flag disables only the left button. Otherwise the right button and price
			// view are disabled and the price label is rewritten.
			byte disconnectFlag = buf.get();
			if (skip)
				break;
			SettingsPanel settings = ClientMain.activity.hud.settingsPanel;
			if (disconnectFlag > 0) {
				View sellButton = settings.leftButton;
				if (sellButton == null)
					return;
				sellButton.setEnabled(false);
			}
			else
			{
				View purchaseButton = settings.rightButton;
				if (purchaseButton == null)
					return;
				purchaseButton.setEnabled(false);
				View priceLabel = settings.priceView;
				if (priceLabel == null)
					return;
				priceLabel.setEnabled(false);
				TextView priceView = settings.priceView;

				StringBuilder label = new StringBuilder();
				NumberFormat numberFormat = NumberFormat.getInstance();
				long decPrice = settings.price;
				if (numberFormat == null)
					return;
				// Formats with the default locale's grouping, so a price of 1234567 shows as
				// "1,234,567 Z" in an English locale.
				String strPrice = numberFormat.format(decPrice);
				label.append(strPrice);
				label.append(" Z");
				String finalLabel = label.toString();
				if (priceView == null)
					return;
				priceView.setText(finalLabel);
			}
			TextView confirmButton = settings.confirmButton;

			View rightButton = settings.rightButton;
			if (rightButton == null)
				return;

			// confirm stays enabled unless only the left button is enabled
			boolean enabled = true;
			if (!rightButton.isEnabled()) {
				View leftButton = settings.leftButton;
				if (leftButton == null)
					return;
				if (leftButton.isEnabled())
					enabled = false;
			}

			confirmButton.setEnabled(enabled);

			rightButton = settings.rightButton;
			if (rightButton == null)
				return;
			// The label becomes "Trade" only when both the right and left buttons are disabled; in
			// every other combination it stays "Ok".
			String buttonText = "Ok";
			if (!rightButton.isEnabled()) {
				View leftButton = settings.leftButton;
				if (leftButton == null)
					return;
				if (!leftButton.isEnabled())
					buttonText = "Trade";
			}
			TextView buttonView = settings.confirmButton;

			buttonView.setText(buttonText);
			break;
		}
		case 3: {
			packetId = (short)0x00e7;
			if (buf == null)
				return;
			byte windowId = buf.get();
			if (skip)
				break;
			PacketDispatcher4.handleMessage(windowId, (short)0);
			break;
		}
		case 4: {
			packetId = (short)0x0af0;
			if (buf == null)
				return;
			// Two ints are consumed and discarded; the handler then only answers with sendPacket.
			buf.getInt();
			if (buf == null)
				return;
			buf.getInt();
			if (skip)
				break;
			sendPacket();
			break;
		}
		case 5: {
			packetId = (short)0x0ae2;
			if(buf == null)
				return;
			// Fields are consumed to keep the buffer aligned; there is no action, so no skip test
			// is needed.
			buf.get();
			if(buf == null)
				return;
			buf.getInt();
			break;
		}
		case 6: {
			packetId = (short)0x00ac;
			if (buf == null)
				return;
			short nonexistantTableItem = buf.getShort();
			if (buf == null)
				return;
			buf.getShort();
			if (buf == null)
				return;
			byte success = buf.get();
			if (skip)
				break;
			// Same layout as the 0x08d1 case but with opposite sense: here the flag is set only
			// for byte 1, while 0x08d1 sets it only for byte 0.
			FlagPacketHandler.setFlag(nonexistantTableItem, success == 1);
			break;
		}
		case 7: {
			packetId = (short)0x08d1;
			if (buf == null)
				return;
			short nonexistantTableItem = buf.getShort();
			if (buf == null)
				return;
			buf.getShort();
			if (buf == null)
				return;
			byte success = buf.get();
			if (skip)
				break;
			FlagPacketHandler.setFlag(nonexistantTableItem, success == 0);
			break;
		}
		case 8: {
			packetId = (short)0x0121;
			if (buf == null)
				return;
			buf.getShort();
			if (buf == null)
				return;
			short unknVal2 = buf.getShort();
			if (buf == null)
				return;
			int color = buf.getInt();
			if (buf == null)
				return;
			int scale = buf.getInt();
			if (skip)
				break;
			SceneState state = ClientMain.player;
			// The old scale is captured before being overwritten so the zero/non-zero transition
			// test compares old and new values. For example, 0 to 5 refreshes the inventory, but 3
			// to 5 does not.
			int previousScale = state.scale;
			state.option = unknVal2;
			state.color = color;
			state.scale = scale;
			// rebuild the overlay when the scale switches between zero and non-zero
			if (previousScale == 0 && scale != 0 || previousScale != 0 && scale == 0) {
				InventoryFragment overlay = ClientMain.activity.hud.inventory;
				if (overlay == null)
					return;
				overlay.refresh();
			}
			InventoryFragment overlay = ClientMain.activity.hud.inventory;
			if (overlay == null)
				return;
			// Page 4 is refreshed only while the inventory view is attached, so no page work is
			// done for a hidden fragment.
			if (overlay.isViewAttached()) {
				InventoryPage page = overlay.getPage(4);
				if (page != null)
					page.refresh();
			}
			PlayerController controller = ClientMain.world.actors.controller;
			// With no current target, the controller is told to select 0 with the flag false.
			if (controller.target == null) {
				if (controller == null)
					return;
				controller.select(0, false);
			}
			break;
		}
		case 9: {
			packetId = (short)0x013a;
			if (buf == null)
				return;
			short arrowType = buf.getShort();
			if (skip)
				break;
			// The received value is applied as the ATTACKRANGE status of this handler's entity.
			StatusPacketHandler.applyStatus(this, (short) Entity.ATTACKRANGE.code, arrowType);
			break;
		}
		case 10: {
			packetId = (short)0x00be;
			if (buf == null)
				return;
			short itemType = buf.getShort();
			if (buf == null)
				return;
			byte nonVisible = buf.get();
			if (skip)
				break;
			MessageDigest digest = CryptoUtil.digest;
			// Masking with 0xff turns the signed byte into 0 to 255, so a raw 0x80 arrives as 128
			// rather than -128.
			StatusPacketHandler.apply(this, itemType, nonVisible & 0x0ff);
			break;
		}
		case 11: {
			packetId = (short)0x00b1;
			if (buf == null)
				return;
			short itemVal = buf.getShort();
			if (buf == null)
				return;
			int id = buf.getInt();
			if (skip)
				break;
			StatusPacketHandler.apply(this, itemVal, id);
			break;
		}
		case 12: {
			packetId = (short)0x081b;
			if (buf == null)
				return;
			short vendId = buf.getShort();
			if (buf == null)
				return;
			short itemCount = buf.getShort();
			if (buf == null)
				return;
			int purchaseId = buf.getInt();
			if (skip)
				break;
			VendingController vendingController = ClientMain.activity.hud.vending;
			if(vendingController == null)
				return;
			// Passes the vendor id, item count and purchase id straight through to the vending
			// panel.
			vendingController.updateTotal(vendId, itemCount, purchaseId);
			break;
		}
		case 13: {
			packetId = (short)0x00a8;
			if (buf == null)
				return;
			// The short is sign-extended into an int before the offset is subtracted, so 5 becomes
			// 3 and -1 becomes -3.
			int errorCode = buf.getShort();
			if (buf == null)
				return;
			short weirdnessId = buf.getShort();
			if (buf == null)
				return;
			byte success = buf.get();
			if (skip)
				break;

			// the index is offset by 2
			errorCode -= 2;
			HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
			if (entries == null)
				return;

			// Only indices already present in the player's entries are updated; unknown ones are
			// dropped without effect.
			if (entries.get(errorCode) != null)
				EntityUpdater.update(this, errorCode, ClientMain.player, weirdnessId, success);

			break;
		}
		case 14: {
			packetId = (short)0x0135;
			if (buf == null)
				return;
			short index = buf.getShort();
			if (buf == null)
				return;
			short amount = buf.getShort();
			if (buf == null)
				return;
			byte result = buf.get();
			if (skip)
				break;
			// The reply is sent before the shop panel is told about the refused item.
			sendPacket();
			ClientMain.activity.hud.npcShop.refuse(index, amount, result);
			break;
		}
		case 15: {
			packetId = (short)0x012d;
			if (buf == null)
				return;
			short zero = buf.getShort();
			if (skip)
				break;
			VendingController vendingController = ClientMain.activity.hud.vending;
			if(vendingController == null)
				return;
			// Toggles the vending panel using the received short, with the flag true.
			vendingController.toggle(zero,true);
			break;
		}
		case 16: {
			packetId = (short)0x0137;
			if (buf == null)
				return;
			short itemIndex = buf.getShort();
			if (buf == null)
				return;
			short purchaseId = buf.getShort();
			if (skip)
				break;
			handleSell(itemIndex, purchaseId);
			break;
		}
		case 17: {
			packetId = (short)0x09e5;
			if (buf == null)
				return;
			short itemIndex = buf.getShort();
			if (buf == null)
				return;
			short id = buf.getShort();
			if (buf == null)
				return;
			buf.getInt();
			if (buf == null)
				return;
			buf.getInt();
			if (buf == null)
				return;
			buf.getInt();
			if (skip)
				break;
			// Same as the 0x0137 case, except that three trailing ints are consumed first.
			handleSell(itemIndex, id);
			break;
		}
		case 18: {
			packetId = (short)0x0087;
			if (buf == null)
				return;
			// The int is a time value that connection.timeFor converts into the tick from which
			// movement starts.
			int msg = buf.getInt();
			PointReader reader = new PointReader(buf);
			if (skip)
				break;
			if (ClientMain.player == null)
				break;
			short fromX = reader.readFromX();
			if (reader == null)
				return;
			short fromY = reader.readFromY();
			if (reader == null)
				return;
			short toX = reader.readToX();
			if (reader == null)
				return;
			short toY = reader.readToY();
			SceneState drawState = ClientMain.player;
			int mapId = drawState.currentMap;
			int x = drawState.position.x;
			GatFile gatFile = ClientMain.currentMap.ground.gat;
			ConnectionThread connection = ClientMain.connection;
			if (connection == null)
				return;
			long startTick = connection.timeFor(msg);
			if (drawState == null)
				return;

			// startMove checks the path against the current map's gat data. If it refuses, the
			// player is placed directly on the destination cell instead of walking there.
			if (!drawState.startMove(gatFile, fromX, fromY, toX, toY, startTick)) {
				Logger.log("Walk attempt failed. Setting position.");
				BaseSprite drawable = ClientMain.player;
				Point p = new Point(toX, toY);
				int xPos = p.x;
				int yPos = p.y;
				if (drawable == null)
					return;
				drawable.moveTo(xPos, yPos, 0, 0);
			}
			break;
		}
		case 19: {
			packetId = (short)0x011c;
			if (buf == null)
				return;
			short itemId = buf.getShort();
			String[] menuName = new String[4];
			for(int i = 0; i < 4; ++i)
				menuName[i] = ByteUtils.readString(buf,16,3);
			if (skip)
				break;
			showMenu(itemId, menuName);
			break;
		}
		case 20: {
			packetId = (short)0x0abe;
			if (buf == null)
				return;
			short itemId = buf.getShort();
			// len is the number of 16-byte names. For example, len 5 with 70 bytes remaining fails
			// because 70 / 16 is 4, and a BufferUnderflowException is thrown before any
			// allocation.
			String[] menuNameBg = new String[checkCount(buf, len, 16)];
			for (int i = 0; i < len; ++i)
				menuNameBg[i] = ByteUtils.readString(buf, 16, 3);
			if (skip)
				break;
			showMenu(itemId, menuNameBg);
			break;
		}
		case 21: {
			packetId = (short)0x09df;
			if (buf == null)
				return;
			byte textSpeed = buf.get();
			if (buf == null)
				return;
			buf.getInt();
			if (skip)
				break;
			LogFormatter.logByType(textSpeed);
			break;
		}
		case 22: {
			packetId = (short)0x09de;
			if (buf == null)
				return;
			buf.getInt();
			byte[] name = new byte[24];
			if (buf == null)
				return;
			buf.get(name);
			if (buf == null)
				return;
			byte signed_hclient = buf.get();
			// After a 24-byte name and one byte, len raw bytes follow. checkCount with element
			// size 1 requires that many bytes to remain.
			byte[] data = new byte[checkCount(buf, len, 1)];
			if (buf == null)
				return;
			buf.get(data);
			if (skip)
				break;
			PacketLogger.logPacket(name, data, signed_hclient);
			break;
		}
		case 23: {
			packetId = (short)0x082d;
			if (buf == null)
				return;
			buf.position();
			if (buf == null)
				return;
			byte normalSlots = buf.get();
			if (buf == null)
				return;
			byte premiumSlots = buf.get();
			if (buf == null)
				return;
			byte billingSlots = buf.get();
			if (buf == null)
				return;
			buf.get();
			if (buf == null)
				return;
			buf.get();
			// Twenty bytes after the slot counts are skipped unread before the character records
			// start.
			ByteUtils.skip(buf, 20);
			if (buf == null)
				return;
			buf.position();
			// With element size 1, the check only ensures len bytes remain, while each
			// CharacterInfo consumes more than that.
			CharacterInfo[] characterInfo = new CharacterInfo[checkCount(buf, len, 1)];
			for (int i = 0; i < len; ++i)
				characterInfo[i] = new CharacterInfo(buf);
			if (skip)
				break;
			// Passes leavingSlots as false, so the pager's list is updated only when at least one
			// character arrived.
			updateCharacters(characterInfo, normalSlots, premiumSlots, billingSlots, false);
			break;
		}
		case 24: {
			packetId = (short)0x099d;
			CharacterInfo[] characterInfo = new CharacterInfo[checkCount(buf, len, 1)];
			for (int i = 0; i < len; ++i)
				characterInfo[i] = new CharacterInfo(buf);
			if (skip)
				break;
			CharSelectPager pager = ClientMain.activity.hud.charSelect;
			// Each page decrements the pager's pending count. The list is reset when a page holds
			// fewer than 3 characters or no pages remain pending. For example, pending 2 with 3
			// characters gives reset false, and the following page at pending 0 gives reset true.
			int pending = --pager.pending;
			boolean reset = false;
			if (len < 3 || pending < 1) {
				reset = true;
				if (pager == null)
					return;
			}
			pager.update(characterInfo, reset);
			ClientMain.connection.needsRedraw = true;
			break;
		}
		case 25: {
			packetId = (short)0x006d;
			CharacterInfo characterInfo = new CharacterInfo(buf);
			if (skip)
				break;
			// Replaces the player scene state with one built from the selected character and the
			// stored account id.
			ClientMain.player = new SceneState(characterInfo, ClientMain.accountId, 0, 0);
			ClientMain.player.selectedCharacter = characterInfo;
			// Command 14 with the target id is queued only when the character has a target;
			// command 17 with the character id is always queued after it.
			if (characterInfo.hasTarget != 0)
			{
				ConnectionThread connection = ClientMain.connection;
				CommandMessage message = new CommandMessage(characterInfo.targetId, 14, null);
				if (connection == null)
					return;
				connection.enqueue(message);
			}
			ConnectionThread connection = ClientMain.connection;
			CommandMessage message = new CommandMessage(characterInfo.id, 17, null);
			if (connection == null)
				return;
			connection.enqueue(message);
			break;
		}
		case 26: {
			packetId = (short)0x0ac5;
			if (buf == null)
				return;
			int xi_tab = buf.getInt();
			byte[] emblemHash = new byte[16];
			if (buf == null)
				return;
			buf.get(emblemHash);
			if (buf == null)
				return;
			int id = buf.getInt();
			if (buf == null)
				return;
			short index = buf.getShort();
			// After an int, a 16-byte hash, an int and a short, 128 bytes are skipped unread.
			ByteUtils.skip(buf, 128);
			if (skip)
				break;
			StatusUpdater.update(xi_tab, emblemHash, id, index);
			break;
		}
		case 27: {
			packetId = (short)0x08b9;
			if (buf == null)
				return;
			buf.getInt();
			if (buf == null)
				return;
			buf.getInt();
			if (buf == null)
				return;
			short low_ip = buf.getShort();
			if (skip)
				break;
			// Only a non-zero short triggers the toast; a zero value just consumes the packet.
			if (low_ip != 0) {
				Toast toast = Toast.makeText(ClientMain.activity, "Received PIN code request. AndRO does not support PIN code system!", Toast.LENGTH_LONG);
				if (toast == null)
					return;
				toast.show();
			}
			break;
		}
		case 28: {
			packetId = (short)0xbcde;
			if (buf == null)
				return;
			int syncMsgPtr = buf.getInt();
			if (skip)
				break;
			ChannelHandler.dispatch(syncMsgPtr, null);
			break;
		}
		// unhandled packet
		default: {
			// For an unknown opcode, len bytes are skipped so the buffer ends past the packet
			// body.
			packetId = (short)0x5395;
			ByteUtils.skip(buf, len);
			break;
		}
		}
	}

	/**
	 * Guards array sizes taken from len against the bytes actually left. Integer division is used,
	 * so 33 remaining bytes hold only 2 elements of 16. A count of zero or less passes through
	 * unchanged.
	 */
	private static int checkCount(ByteBuffer buf, int count, int elementSize) {
		if (count > 0 && count > buf.remaining() / elementSize)
			throw new BufferUnderflowException();
		return count;
	}

	/**
	 * Builds a choice dialog from the leading non-empty names, stopping at the first empty one,
	 * and returns without a dialog if a null name is met first. Names ending in ".gat" have that
	 * text removed. "Memorize (/memo)" is always added as the last choice. Both the choice and
	 * cancel listeners receive itemId.
	 */
	public static void showMenu(short itemId, String[] bg) {
		int count = 0;
		for (int i = 0; i < bg.length; ++i)
		{
			String name = bg[i];
			if (name == null)
				return;
			int len = name.length();
			if (len < 1)
				break;
			++count;
		}
		GameHud hud = ClientMain.activity.hud;
		String[] cleanBg = Arrays.copyOf(bg, count);
		Objects.requireNonNull(hud);
		for (int i = 0; i < cleanBg.length; ++i) {
			String entry = cleanBg[i];
			if (entry == null)
				return;
			if (entry.endsWith(".gat")) {
				String prevEntry = cleanBg[i];
				if (prevEntry == null)
					return;
				cleanBg[i] = prevEntry.replace(".gat", "");
			}
		}
		// The appended entry sits after the map names, so its position equals the number of kept
		// names.
		String[] items = (String[])ByteUtils.append(cleanBg, "Memorize (/memo)");
		AlertDialog.Builder ab = new AlertDialog.Builder(ClientMain.activity);
		ItemSelectListener actionListener = new ItemSelectListener(items, itemId);
		if (ab == null)
			return;
		ab.setItems(items, actionListener);
		CancelActionListener cancelListener = new CancelActionListener(itemId);
		if (ab == null)
			return;
		ab.setOnCancelListener(cancelListener);
		if(ab == null)
			return;
		ab.show();
	}

	/**
	 * Scans the vending list in order for the first item whose event index equals itemIndex minus
	 * 2 and whose entry still has a positive count. For example, index 7 matches event index 5. If
	 * one is found it is sold with purchaseId; otherwise an error line is logged.
	 */
	public static void handleSell(short itemIndex, short purchaseId) {
		short itemId = (short)(itemIndex - 2); // the index is offset by 2
		VendingController vendingController = ClientMain.activity.hud.vending;
		VendingItem items;

		int i = 0;
		while (true) {
			AdapterView list = vendingController.listView;
			if (list == null)
				return;
			// Reaching the end of the list without a match leaves items null, which selects the
			// logging branch below.
			if (i >= list.getCount()) {
				items = null;
				break;
			}
			AdapterView currentList = vendingController.listView;
			if (currentList == null)
				return;
			items = (VendingItem) currentList.getItemAtPosition(i);
			// item is still available
			if (items.event.index == itemId && items.event.entry != null && items.event.entry.count > 0)
				break;
			++i;
		}
		if (items == null) {
			StringBuilder error = new StringBuilder();
			if (error != null)
				error.append("Received request to sell item ");
			if (error != null)
				error.append(itemId);
			if (error != null)
				error.append(" but this item doesn't exist in the vending list");
			if (error != null)
				Logger.log(error.toString());
		}
		else if (items != null) {
			items.sell(purchaseId, true);
		}
	}
}
