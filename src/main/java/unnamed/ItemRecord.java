package unnamed;

import java.nio.ByteBuffer;

/**
 * An item line: of the own buying store (read from the packet: price, amount, type, item id), or of
 * a mail list (id, read, kind, sender, dates, title, tab).
 */
public final class ItemRecord {
    public long id;
    public boolean active;
    public byte kind;
    public String name;
    public int x;
    public int y;
    public String label;
    public int slot;
    public int price;
    public int amount;
    public int itemId;
    public boolean identified;
    public boolean damaged;
    public int refine;
    public BufferReader2 cards;
    public ReaderB options;

    public ItemRecord() {
    }

    /** An item of the own buying store (0x0813): the price it pays (slot), the amount, the type, the item id. */
    public ItemRecord(ByteBuffer buf) {
        slot = buf.getInt();
        amount = buf.getShort();
        kind = buf.get();
        itemId = buf.getShort() & 0xffff;
    }

    public final EntryWrapper toEntry() {
        return new EntryWrapper(itemId, amount, 0, PacketSupport.names()[kind], false, true, false, 0, 0, 0, null, 0, null);
    }
}
