/*
 * Reads a batch of size blocks and, unless skipped, stores each block in the player's extras map,
 * then ensures the board overlay is set and sets the HUD slot. handle does the reading with the
 * settings version; applyBatch makes the state changes.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class BatchUpdateReader extends PacketHandler {

	public static void applyBatch(ParsedBlock[] blocks) {

		for (ParsedBlock block : blocks) {
			HashMap<Integer, EntryWrapper> entries = ClientMain.player.extras;
			// Entries are keyed by uid minus 2, so a block with uid 5 goes to key 3; a later block
			// with the same key replaces the earlier entry.
			Integer frameIndex = block.uid - 2;
			EntryWrapper entry = new EntryWrapper(block);

			if (entries == null) {
				new ViewHelper().getScaleX();
				return;
			}

			entries.put(frameIndex, entry);
		}

		BoardScreen boardScreen = ClientMain.mapController.state.unitMove;
		if (boardScreen.overlay == null) {
			if (boardScreen == null) {
				ActivityCallbacks activityCallbacks = new ActivityCallbacks();
				Activity activity = new Activity();
				activityCallbacks.onActivityPaused(activity);
				return;
			}

			boardScreen.setOverlay(0, false);
		}

		SlotStateHolder slotStateHolder = ClientMain.activity.hud.slotState;
		if (slotStateHolder == null) {
			ViewHelper viewHelper = new ViewHelper();
			float w = 4e-45F;
			viewHelper.setScaleY(w);
			return;
		}

		slotStateHolder.setSlot(4);
	}

	@Override
	public void handle(ByteBuffer buffer, int size, boolean skip, int extra) {
		packetId = 2306;

		ParsedBlock[] parsedBlocks = new ParsedBlock[size];

		for (int i = 0; i < size; i++) {
			parsedBlocks[i] = ParsedBlock.read(buffer, ClientMain.settings.version, false);
		}

		if (skip) return;

		applyBatch(parsedBlocks);
	}

}
