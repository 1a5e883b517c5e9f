package unnamed;

import java.nio.ByteBuffer;

/**
 * An entry of a list packet: a hotkey (whether a skill, the item or skill id, the count or level),
 * or, read in form 2, a barter item (item id, type, amount, price).
 */
public final class ItemEntry {
    public boolean skill;
    public int id;
    public int count;
    public int type;
    public int price;

    public ItemEntry(ByteBuffer buf) {
        skill = buf.get() != 0;
        id = buf.getInt();
        count = buf.getShort();
    }

    public ItemEntry(ByteBuffer buf, int form) {
        id = buf.getInt();
        type = buf.get();
        count = buf.getInt();
        price = buf.getInt();
    }
}
