package unnamed;

import java.nio.ByteBuffer;

public final class PackedDataReader extends ReaderBase {

    @Override
    public void parse(ByteBuffer buffer, int pixelFormat, boolean hasTransparency, int width) {
        super.parse(buffer, pixelFormat, hasTransparency, width);
        maxSize = 2450;
    }
}
