/*
 * Reads a twelve-byte header from the buffer's current position: two ints and then two shorts, in
 * the buffer's byte order.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class HeaderData {
    public int size;

    public int flags;

    public short width;

    public short height;


    public HeaderData(ByteBuffer buf) {
        this.size = buf.getInt();
        this.flags = buf.getInt();
        this.width = buf.getShort();
        this.height = buf.getShort();


    }

}
