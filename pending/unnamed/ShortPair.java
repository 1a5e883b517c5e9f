package unnamed;

import java.nio.ByteBuffer;

public final class ShortPair implements Packet {
    public short first, second;

    /**
     * Each record is two shorts plus one ignored byte, five bytes in total.
     */
    public ShortPair(ByteBuffer buf) {
        this.first = buf.getShort();
        this.second = buf.getShort();
        buf.get();
    }

    public ShortPair(short a, short b) {
        // The first value is stored two higher than given.
        this.first = (short) (a + 2);
        this.second = b;
    }

    public ShortPair() {

    }

    public static ShortPair[] readArray(ByteBuffer buf) {
        // Always reads exactly five records.
        ShortPair[] pairs = new ShortPair[5];
        for (int i = 0; i < 5; i++) {
            pairs[i] = new ShortPair(buf);
        }
        return pairs;
    }

    @Override
    public void write(ByteBuffer buf) {
        buf.putShort(this.first);
        buf.putShort(this.second);
    }

    @Override
    public boolean hasFixedSize() {
        return false;
    }

    @Override
    public short getId() {
        return 169;
    }

    @Override
    public void read(ByteBuffer buf) {
        LookupTables.readFields(this, buf);
    }
}
