/*
 * Reads one skipped byte, then three ints for left, top and right, in the buffer's byte order.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordBounds {
    public int left;
    public int top;
    public int right;

    public RecordBounds(ByteBuffer reader) {
        // Leading byte is read and skipped.
        reader.get();
        left = reader.getInt();
        top = reader.getInt();
        right = reader.getInt();
    }
}
