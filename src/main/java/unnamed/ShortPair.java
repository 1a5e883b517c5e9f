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

    public static ShortPair[] readAll(ByteBuffer buf) {
        return readArray(buf);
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
    public void writeBody(ByteBuffer buf) {
        buf.putShort(this.first);
        buf.putShort(this.second);
    }

    @Override
    public boolean hasVariableLength() {
        return false;
    }

    @Override
    public short getPacketId() {
        return 169;
    }

    private void note(String what) {
        android.util.Log.w("ShortPair", what + " " + first + "," + second);
    }

    public final void clear() { first = second = 0; }
    public final void reset() { first = second = 0; }
    public final void swap() { short t = first; first = second; second = t; }
    public final short getFirst() { return first; }
    public final short getType() { return first; }
    public final void close() { note("close"); }
    public final void compute() { note("compute"); }
    public final void describe() { note("describe"); }
    public final void fail() { note("fail"); }
    public final void fail2() { note("fail"); }
    public final void flush() { note("flush"); }
    public final void handleNull() { note("null"); }
    public final void init() { note("init"); }
    public final void release() { note("release"); }
    public final void skip() { note("skip"); }
    public final void sync() { note("sync"); }
    public final void trace() { note("trace"); }
}
