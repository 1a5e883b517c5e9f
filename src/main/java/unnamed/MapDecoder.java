package unnamed;

import java.util.Arrays;

public final class MapDecoder {
    /**
     * The map block the native library hands back (MapLoader), from offset on: hidden data, so it is not
     * decoded here but passed through (copied when asked), as the natives stand-in passes it; null for none.
     */
    public static byte[] decode(byte[] data, byte[] key, boolean copy, boolean packed, int offset, byte[] out) {
        if (data == null) {
            return null;
        }
        return copy || offset > 0 ? Arrays.copyOfRange(data, offset, data.length) : data;
    }
}
