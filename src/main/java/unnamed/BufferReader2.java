package unnamed;

import java.nio.ByteBuffer;

/** The four card slots of an item, as read from a packet (four unsigned shorts). */
public final class BufferReader2 {
    public final int[] entries = new int[4];

    public BufferReader2(ByteBuffer buf) {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = buf.getShort() & 0xffff;
        }
    }

    public BufferReader2(short[] cards) {
        for (int i = 0; i < entries.length && i < cards.length; i++) {
            entries[i] = cards[i] & 0xffff;
        }
    }
}
