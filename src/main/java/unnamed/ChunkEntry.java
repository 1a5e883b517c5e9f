/*
 * Reads one entry as a short kind, then an int offset and an int length, advancing the buffer by
 * 10 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChunkEntry {
    public short kind;
    public int offset;
    public int length;

    public ChunkEntry(ByteBuffer buffer) {
        this.kind = buffer.getShort();
        this.offset = buffer.getInt();
        this.length = buffer.getInt();
    }
}
