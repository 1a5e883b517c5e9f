package unnamed;

import java.nio.ByteBuffer;

public class EntryTable2 implements ChunkParser {
    public RecordHeader3[] headers;

    public EntryTable2() { }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return LookupTables.build(this, buffer);
    }

    @Override
    public final short getType() {
        return 166;
    }
}
