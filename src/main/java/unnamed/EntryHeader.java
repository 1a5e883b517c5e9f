/*
 * Reads a fixed header from a ByteBuffer: a four-byte count, then one flags byte, in the buffer's
 * byte order.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EntryHeader {
    public int count;
    public byte flags;

    public EntryHeader(ByteBuffer r) {
        this.count = r.getInt();
        this.flags = r.get();
    }
}
