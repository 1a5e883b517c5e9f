/*
 * Reads a counted run of blocks from a packet and passes them to StateUpdateHandler unless isLast
 * is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChunkListReader extends PacketHandler {
	@Override
	public final void handle(ByteBuffer data, int count, boolean isLast, int refId) {
		super.packetId = 746;
		ParsedBlock[] blocks = new ParsedBlock[count];

		if (ClientMain.connection.formatVersion == 3) {
			// In format 3, a short equal to 28 just before the read position means no blocks are
			// read, whatever the count says.
			if (data.position() >= 4 && data.getShort(data.position() - 2) == 28) {
				blocks = new ParsedBlock[0];
			}
		}

		for (int i = 0; i < blocks.length; ++i) {
			blocks[i] = ParsedBlock.read(data, ClientMain.connection.blockVersion, false);
		}

		if (isLast) {
			return;
		}
		StateUpdateHandler.apply(blocks);

	}
}
