package unnamed;

import java.nio.ByteBuffer;

/**
 * An item of an item list: index, item id, type, amount, equip state, cards, expiry, flags.
 * The equipment readers see the same values under their names (id, code, count, buffer, ticks,
 * flagA, flagB; mode, the refine level, is 0).
 */
public final class EntryData {
    public final short first;
    public final short second;
    public final byte kind;
    public final short third;
    public final int size;
    public final short[] values = new short[4];
    public final int depth;
    public final byte flag;
    public final short id;
    public final short code;
    public final int count;
    public final byte mode = 0;
    public final short[] buffer;
    public final int ticks;
    public final int flagA;
    public final int flagB;

    public EntryData(ByteBuffer buf) {
        id = first = buf.getShort();
        code = second = buf.getShort();
        kind = buf.get();
        count = third = buf.getShort();
        size = buf.getInt();
        for (int i = 0; i < values.length; i++) {
            values[i] = buf.getShort();
        }
        buffer = values;
        ticks = depth = buf.getInt();
        flag = buf.get();
        flagA = flag & 2;
        flagB = flag & 1;
    }
}
