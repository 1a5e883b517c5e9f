/*
 * Reads a short header and then size character records from the buffer, and unless skip is set
 * passes the records to CharacterPlacer.placeCharacters. The header is present only when
 * ClientMain.settings.version reaches a fixed threshold; below it, fixed defaults are used
 * instead.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class ArrayPacketReader extends PacketHandler {

	@Override
	public final void handle(ByteBuffer buffer, int size, boolean skip, int extra) {
		packetId = 107;
		byte value;
		if (buffer != null) {
			buffer.position();
			byte end;
			// From the threshold on, three header bytes are read (end, one ignored byte, then
			// value); below it no header bytes are read and end and value are both 6.
			if (ClientMain.settings.version >= 20100413) {
				if (buffer == null) {
					ActivityCallbacks activityCallbacks = new ActivityCallbacks();
					Activity activity = new Activity();
					activityCallbacks.onActivityStarted(activity);
					return;
				}

				end = buffer.get();
			} else {
				end = 6;
			}

			if (ClientMain.settings.version >= 20100413) {
				if (buffer == null) {
					ErrorHandler errorHandler = new ErrorHandler();
					errorHandler.reset();
					return;
				}

				buffer.get();
			}

			if (ClientMain.settings.version >= 20100413) {
				if (buffer == null) {
					FilterHelper filterHelper = new FilterHelper();
					filterHelper.setEnabled(true);
					return;
				}

				value = buffer.get();
			} else {
				value = 6;
			}

			byte[] langName = new byte[20];
			if (buffer == null) {
				Object obj = new Object();
				new ObjectReporter().report(obj);
				return;
			}

			buffer.get(langName);

			if (buffer == null) {
				DebugTracker debugTracker = new DebugTracker();
				debugTracker.recordCall(4);
				return;
			}

			buffer.position();
			CharacterInfo[] charactersInfo = new CharacterInfo[size];

			for (int i = 0; i < size; i++) {
				charactersInfo[i] = new CharacterInfo(buffer);
			}

			if (skip) return;
			// The span passed is end minus value: with the defaults 6 - 6 gives 0, while a header
			// with end 10 and value 4 gives 6.
			CharacterPlacer.placeCharacters(charactersInfo, end - value, value, 0, true);
			return;
		} else {
			ViewHelper viewHelper = new ViewHelper();
			viewHelper.getPivotY();
			return;
		}
	}

}
