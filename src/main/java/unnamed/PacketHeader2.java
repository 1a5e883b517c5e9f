/*
 * Parses a fixed-layout header from a ByteBuffer at its current position, using the buffer's byte
 * order. Both branches read the same fields in the same order, so the header argument does not
 * change the result.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketHeader2 {
    public short type;
    public short length;
    public short size;
    public short flags;
    public short count;
    public byte mode;

    /**
     * Reads type and length, drops one short, then reads flags, count and size. Note that size is
     * read after count. ByteUtils.skip(b, 24, 3) runs next, and the mode byte is read last.
     */
    public PacketHeader2(ByteBuffer b, int header) {
        if (header != 1) {
            this.type = b.getShort();
            this.length = b.getShort();
            b.getShort();
            this.flags = b.getShort();
            this.count = b.getShort();
            this.size = b.getShort();
            ByteUtils.skip(b, 24, 3);
            this.mode = b.get();
            return;
        }
        this.type = b.getShort();
        this.length = b.getShort();
        b.getShort();
        this.flags = b.getShort();
        this.count = b.getShort();
        this.size = b.getShort();
        ByteUtils.skip(b, 24, 3);
        this.mode = b.get();
    }
}
