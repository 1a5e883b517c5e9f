package unnamed;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class ItemListHandler extends PacketHandler {
	@Override
	public final void handle(ByteBuffer buf, int size, boolean skip, int connId) {
		packetId = 545;
		headers = new PacketHeader[size];
		for (int i = 0; i < headers.length; i++) {
			headers[i] = new PacketHeader(buf);
		}
		
		if (skip) {
			return;
		}
		
		if (headers.length == 0) {
			ChatLog log = ClientMain.activity.hud.chatLog;
			MessageTableLoader messageTable = ClientMain.data.tables.messages;
			if (messageTable == null) {
				new Stepper().step(5);
				return;
			}
			String message = messageTable.getString(425);
			if (log == null) {
				new Painter().paint();
				return;
			}
			log.addMessage(message, 0xff0000);
		} else {
			EntryWrapper[] entries = new EntryWrapper[headers.length];
			for (int i = 0; i < headers.length; i++) {
				HashMap<Integer, EntryWrapper> byId = ClientMain.player.entries;
				Integer key = headers[i].id - 2;
				if (byId == null) {
					int[] results = new int[3];
					String[] permissions = new String[5];
					new ComponentActivity().onRequestPermissionsResult(3, permissions, results);
					return;
				}
				entries[i] = byId.get(key);
			}
			
			MagnifierActivity magnifier = ClientMain.activity.hud.magnifier;
			ItemIndexHandler indexHandler = new ItemIndexHandler(this, entries);
			if (magnifier == null) {
				new Popup().dismiss();
				return;
			}
			magnifier.setEntries(entries, null, indexHandler);
		}
	}
	
	public PacketHeader[] headers;
}
