/*
 * Pairs two shorts, copied from a ShortPair or read from a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ShortPair2 {

    public short x, y;

    public ShortPair2(ShortPair shortPair) {
        this.x = shortPair.first;
        this.y = shortPair.second;
    }

    public ShortPair2(ByteBuffer buffer) {
        x = buffer.getShort();
        y = buffer.getShort();
        // Skips one more byte, so each buffer record spans five bytes.
        buffer.get();
    }
}
