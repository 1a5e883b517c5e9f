/*
 * Abstract chunk parser whose id is 166; parse passes the buffer and itself to
 * PacketReader.readPacket.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class EntryTable2 implements ChunkParser {
    public RecordHeader3[] headers;

    public EntryTable2() { }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public final short getId() {
        return 166;
    }
}
