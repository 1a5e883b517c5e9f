/*
 * Runs the base buffer handling unchanged, then sets packetId to 2450, overriding whatever the
 * base handler left.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PackedDataReader extends ReaderBase {

    @Override
    public void handle(ByteBuffer buffer, int pixelFormat, boolean hasTransparency, int width) {
        super.handle(buffer, pixelFormat, hasTransparency, width);
        packetId = 2450;
    }
}
