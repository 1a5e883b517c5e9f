/*
 * Parses one record from a ByteBuffer in constructor order: id, size, flag, count, offset, four
 * keys, length and kind. That order differs from the field declarations, so the constructor alone
 * defines the layout.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Payload {
    public short id;
    public short size;
    public byte flag;
    public short[] keys = new short[4];
    public int offset;
    public byte kind;
    public short count;

    public int length;
    public short first;
    public int second;

    public Payload() {
    }

    /** A short and an int, as the wide form of an item-use packet carries them. */
    public Payload(short first, int second) {
        this.first = first;
        this.second = second;
    }


    public Payload(ByteBuffer bb) {
        this.id = bb.getShort();
        this.size = bb.getShort();
        this.flag = bb.get();
        this.count = bb.getShort();
        this.offset = bb.getInt();
        this.keys = ByteUtils.readShorts(bb, 4);
        this.length = bb.getInt();
        this.kind = bb.get();
    }
}
