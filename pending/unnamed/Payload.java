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

    public Payload(ByteBuffer bb) {
        this.id = bb.getShort();
        this.size = bb.getShort();
        this.flag = bb.get();
        this.count = bb.getShort();
        this.offset = bb.getInt();
        this.keys = ByteUtils.readBytes(bb, 4);
        this.length = bb.getInt();
        this.kind = bb.get();
    }
}
