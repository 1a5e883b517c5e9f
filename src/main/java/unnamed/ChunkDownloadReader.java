/*
 * Parses a counted list of entries from a packet and stores them in the player's record table.
 * Each entry has an id, key bytes, IV bytes and two flag bytes, and the key and IV bytes are kept
 * as strings. Storing then either opens a board screen when the HUD has no connection, or closes
 * the connection if it is ready.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ChunkDownloadReader extends PacketHandler {
	public static void applyChunks(String name, ChunkInfo[] chunkInfoArray) {
		SceneState sceneState = ClientMain.player;
		// The table is created once; later calls reuse it but replace its name and its whole
		// entries array.
		if (sceneState.records == null) {
			sceneState.records = new RecordTable();
		}

		RecordTable table = sceneState.records;
		table.name = name;
		table.entries = new RecordEntry[chunkInfoArray.length];

		for (int i = 0; i < chunkInfoArray.length; ++i) {
			RecordEntry[] entries = ClientMain.player.records.entries;
			entries[i] = new RecordEntry();
			int id = chunkInfoArray[i].id;
			byte[] keyBytes = chunkInfoArray[i].keyBytes;
			// Key and IV byte arrays are turned into strings by CryptoUtil.toHex before they are
			// stored.
			String keyStr = CryptoUtil.toHex(keyBytes, keyBytes.length, (byte) 3);
			byte[] ivBytes = chunkInfoArray[i].ivBytes;
			String ivStr = CryptoUtil.toHex(ivBytes, ivBytes.length, (byte) 1);
			byte typeByte = chunkInfoArray[i].typeByte;
			byte flagByte = chunkInfoArray[i].flagByte;
			entries[i].set(id, keyStr, ivStr, typeByte, flagByte);
		}

		if (ClientMain.activity.hud.connection == null) {
			(new BoardScreen()).show();
			return;
		} else {
			if (ClientMain.activity.hud.connection.isReady()) {
				ClientMain.activity.hud.connection.close();
			}

		}
	}

	@Override
	public final void handle(ByteBuffer buffer, int firstByte, boolean lastByte, int refId) {
		super.packetId = 251;
		String name = ByteUtils.readString(buffer, (byte) 24, 3);
		// Each entry takes at least 6 bytes (a 4-byte id plus two single bytes), so a count above
		// remaining/6 is rejected before the array is allocated; with 60 bytes left, at most 10
		// entries pass.
		if (firstByte > buffer.remaining() / 6) {
			throw new BufferUnderflowException();
		}
		ChunkInfo[] chunkInfoArray = new ChunkInfo[firstByte];

		for (int i = 0; i < firstByte; ++i) {
			ChunkInfo chunkInfo = new ChunkInfo();
			chunkInfo.id = buffer.getInt();
			// get fills the whole preset array and throws BufferUnderflowException if too few
			// bytes remain.
			buffer.get(chunkInfo.keyBytes);
			buffer.get(chunkInfo.ivBytes);
			chunkInfo.typeByte = buffer.get();
			chunkInfo.flagByte = buffer.get();
			chunkInfoArray[i] = chunkInfo;
		}

		// When lastByte is set, the parsed entries are dropped and nothing is applied.
		if (lastByte) {
			return;
		}
		applyChunks(name, chunkInfoArray);
	}
}
