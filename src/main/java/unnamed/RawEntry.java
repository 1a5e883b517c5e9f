package unnamed;

import java.nio.ByteBuffer;

/** An item of another's buying store (0x0818): the price it pays (score), the amount it buys, the type, the item id. */
public final class RawEntry {
    public final int score;
    public final int amount;
    public final byte type;
    public final int id;

    public RawEntry(ByteBuffer buf) {
        score = buf.getInt();
        amount = buf.getShort();
        type = buf.get();
        id = buf.getShort() & 0xffff;
    }

    public final EntryWrapper toEntry() {
        return new EntryWrapper(id, amount, 0, PacketSupport.names()[type], false, true, false, 0, 0, 0, null, 0, null);
    }
}
