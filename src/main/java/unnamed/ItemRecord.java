package unnamed;

import java.nio.ByteBuffer;

/**
 * An item line: of a vending shop (read from the packet: price, amount, index, type, item id,
 * identified, damaged, refine, cards, options), or of a mail list (id, read, kind, sender,
 * dates, title, tab).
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

    public ItemRecord(ByteBuffer buf) {
        price = buf.getInt();
        amount = buf.getShort();
        slot = buf.getShort();
        kind = buf.get();
        itemId = buf.getShort() & 0xffff;
        identified = buf.get() != 0;
        damaged = buf.get() != 0;
        refine = buf.get();
        cards = new BufferReader2(buf);
        options = new ReaderB(buf);
    }

    public final EntryWrapper toEntry() {
        return new EntryWrapper(itemId, amount, price, kind, false, identified, damaged, refine, 0, 0, cards, slot, options);
    }
}
