/*
 * A chunk parser reporting id 420, whose parse passes itself and the buffer to
 * PacketReader.readPacket.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MessageHeader implements ChunkParser {
	public int length;
	public int offset;
	public byte flags;
	
	@Override
	public final Packet3 parse(ByteBuffer buffer) {
		return PacketReader.readPacket(this, buffer);
	}

	@Override
	public final short getId() {
		return 420;
	}
}
