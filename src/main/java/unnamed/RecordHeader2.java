/*
 * Fixed-layout record read in order from a ByteBuffer: four floats, then three ints, 28 bytes in
 * all, using the buffer's byte order. Reading advances the buffer position, and fewer than 28
 * remaining bytes throws BufferUnderflowException.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader2 {
    public float x;
    public float y;
    public float z;
    public float w;
    public int first;
    public int second;
    public int third;

    public RecordHeader2(ByteBuffer buffer) {
        this.x = buffer.getFloat();
        this.y = buffer.getFloat();
        this.z = buffer.getFloat();
        this.w = buffer.getFloat();
        this.first = buffer.getInt();
        this.second = buffer.getInt();
        this.third = buffer.getInt();
        this.textureIndex = this.first; // the top tile, which GndLoader lights and colours
    }

    public int textureIndex;
}
