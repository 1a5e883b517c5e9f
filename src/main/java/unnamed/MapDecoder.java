package unnamed;

import java.util.Arrays;

/** The map block that the native library hands back (MapLoader), from the given offset on. */
public final class MapDecoder {
    public final byte[] data;

    public MapDecoder(byte[] data) {
        this.data = data;
    }

    /** The decoded block, or null for a missing one. */
    public static MapDecoder decode(byte[] data, byte[] key, boolean copy, boolean packed, int offset, byte[] out) {
        if (data == null) return null;
        return new MapDecoder(Arrays.copyOfRange(data, offset, data.length));
    }
}
