package unnamed;

/** A cell (x, y) packed as the packets carry a destination: 10 bits x, 10 bits y and a zero direction nibble. */
public final class EncodedPair {
    public final byte[] data;

    public EncodedPair(short x, short y) {
        data = new PointReader(x, y).data;
    }
}
