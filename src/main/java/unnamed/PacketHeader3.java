package unnamed;

import java.nio.ByteBuffer;

public final class PacketHeader3 {
    public PacketHeader3(ByteBuffer reader) {
        // Both values are read and skipped.
        reader.getShort();
        reader.getInt();
    }
}
