package unnamed;

import java.nio.ByteBuffer;

/** An inventory item as the item lists give it: index, item id, type, amount, equip state, cards, expiry, flags. */
public final class ParsedBlock {
    public final int uid;
    public final int id;
    public final int slot;
    public final int subId;
    public final int rank;
    public final BufferReader2 values;
    public final int expire;
    public final byte flags;

    public ParsedBlock(int uid, int id, int slot, int subId, int rank, BufferReader2 values, int expire, byte flags) {
        this.uid = uid;
        this.id = id;
        this.slot = slot;
        this.subId = subId;
        this.rank = rank;
        this.values = values;
        this.expire = expire;
        this.flags = flags;
    }

    /**
     * Reads an item of an item list: index, item id (an int from layout 5 on, else a short),
     * type, amount, equip state, cards, expiry, flags.
     */
    public static ParsedBlock read(ByteBuffer buf, int layout, boolean equipment) {
        int uid = buf.getShort();
        int id = layout >= 5 ? buf.getInt() : buf.getShort() & 0xffff;
        int slot = buf.get();
        int subId = buf.getShort();
        int rank = buf.getInt();
        BufferReader2 cards = new BufferReader2(buf);
        int expire = buf.getInt();
        byte flags = buf.get();
        return new ParsedBlock(uid, id, slot, subId, rank, cards, expire, flags);
    }
}
