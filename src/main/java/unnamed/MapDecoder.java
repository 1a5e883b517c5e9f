package unnamed;

import java.util.Arrays;

/** The map block that the native library hands back (MapLoader), from the given offset on. */
public final class MapDecoder {
    /** The decoded block, or null for a missing one. */
    public static byte[] decode(byte[] data, byte[] key, boolean copy, boolean packed, int offset, byte[] out) {
        if (data == null) return null;
        return Arrays.copyOfRange(data, offset, data.length);
    }
}
