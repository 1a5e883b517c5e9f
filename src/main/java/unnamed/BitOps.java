package unnamed;

public final class BitOps {
    /** A server cipher's byte mix: its formula is not known, so the first byte passes through. */
    public static int mix(byte first, int rotate, int factor, byte second) {
        return first;
    }
}
