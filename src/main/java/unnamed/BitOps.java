package unnamed;

/** Bit mixing of two bytes. */
public final class BitOps {
    /** first rotated left by rotate bits, plus second times factor. */
    public static int mix(byte first, int rotate, int factor, byte second) {
        int r = rotate & 7;
        int a = first & 0xff;
        return ((a << r | a >>> (8 - r)) & 0xff) + second * factor;
    }
}
