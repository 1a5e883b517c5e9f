package unnamed;

import java.nio.ByteBuffer;

/**
 * The metadata of one emoji glyph: a flatbuffer table at base in data (fields id 4, width 12,
 * height 14, codepoints 16).
 */
public final class Glyphs {
    public final ByteBuffer data;
    public final int base;

    public Glyphs(ByteBuffer data, int base) {
        this.data = data;
        this.base = base;
    }

    /** Position of a field relative to base, or 0 when the table lacks it. */
    public final int offset(int field) {
        int vtable = base - data.getInt(base);
        return field < data.getShort(vtable) ? data.getShort(vtable + field) : 0;
    }

    public final int getInt(int field) {
        int o = offset(field);
        return o != 0 ? data.getInt(base + o) : 0;
    }

    public final short getShort(int field) {
        int o = offset(field);
        return o != 0 ? data.getShort(base + o) : 0;
    }

    public final int codepointsLength() {
        int o = offset(16);
        return o != 0 ? data.getInt(base + o + data.getInt(base + o)) : 0;
    }

    public final int codepointAt(int index) {
        int o = offset(16);
        if (o == 0) {
            return 0;
        }
        int vector = base + o + data.getInt(base + o) + 4;
        return data.getInt(vector + index * 4);
    }
}
