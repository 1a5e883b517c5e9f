package unnamed;

import java.util.Arrays;

public final class MapDecoder {
    /**
     * The map block the native library hands back (MapLoader), from offset on, as it is (copied when asked);
     * null for none.
     */
    public static byte[] decode(byte[] data, byte[] key, boolean copy, boolean packed, int offset, byte[] out) {
        if (data == null) {
            return null;
        }
        return copy || offset > 0 ? Arrays.copyOfRange(data, offset, data.length) : data;
    }
}
