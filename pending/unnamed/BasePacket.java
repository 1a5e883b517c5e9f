package unnamed;

import java.nio.ByteBuffer;

public abstract class BasePacket implements ChunkParser {
    public int id;
    public int size;
    public byte flags;

    @Override  // unnamed.ChunkParser
    public final Packet3 parse(ByteBuffer buffer) {
        return LookupTables.decode(this, buffer);
    }

    @Override  // unnamed.ChunkParser
    public final short getType() {
        return 560;
    }
}
