package unnamed;

import java.nio.ByteBuffer;

public final class MetadataResult {
    public ByteBuffer buffer;
    public int position;

    public void init(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }

    public int getGlyphCount() {
        if (buffer == null) return 0;
        int vtable = position - buffer.getInt(position);
        int offset = buffer.getShort(vtable) > 6 ? buffer.getShort(vtable + 6) : 0;
        if (offset == 0) return 0;
        offset += position;
        return buffer.getInt(offset + buffer.getInt(offset));
    }
}
