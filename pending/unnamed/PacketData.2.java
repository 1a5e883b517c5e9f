package unnamed;

import java.nio.ByteBuffer;

public class PacketData implements ChunkParser {
    public int id;
    public int length;

    @Override
    public short getId() {
        return 649;
    }

    @Override
    public Packet3 parse(ByteBuffer buf) {
        return LookupTables.parseData(this, buf);
    }
}
