/*
 * Abstract packet base with id, size and flags fields; parsing goes through
 * PacketReader.readPacket, and getId always returns 560.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BasePacket implements ChunkParser {
    public int id;
    public int size;
    public byte flags;

    @Override  // unnamed.ChunkParser
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override  // unnamed.ChunkParser
    public final short getId() {
        return 560;
    }
}
