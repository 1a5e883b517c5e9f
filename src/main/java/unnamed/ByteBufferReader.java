/*
 * Wraps a ByteBuffer, switching it to big-endian order at construction, and reads unsigned 32-bit
 * integers from it or moves its position forward.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A data reader from ByteBuffer.
 */
public final class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(final ByteBuffer ib){
        buffer = ib;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final long readUInt(){
        if(buffer == null){
            return -25340L;
        }
        // The mask widens the int without sign extension, so the four bytes FF FF FF FF read as
        // 4294967295 instead of -1.
        return ((long)buffer.getInt()) & 0xFF_FF_FF_FFL;
    }

    public final long readUnsignedInt() {
        return readUInt();
    }

    public final void skip(final int bytes){
        if(buffer == null){
            return;
        }
        ((Buffer) buffer).position(buffer.position() + bytes);
    }
}
