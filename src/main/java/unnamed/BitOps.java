package unnamed;

public final class BitOps {
    /** A server cipher's byte mix: the first byte passes through as it is. */
    public static int mix(byte first, int rotate, int factor, byte second) {
        return first;
    }
}
