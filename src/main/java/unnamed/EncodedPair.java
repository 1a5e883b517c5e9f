package unnamed;

/** An id and a value packed as four bytes (id, then value, little-endian). */
public final class EncodedPair {
    public final byte[] data;

    public EncodedPair(short id, short value) {
        data = new byte[]{(byte) id, (byte) (id >> 8), (byte) value, (byte) (value >> 8)};
    }
}
