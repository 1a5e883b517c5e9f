package unnamed;

import java.nio.ByteBuffer;

/**
 * An item of a barter shop, as the shop packets list it: the item, how many the shop has, its weight,
 * its index in the shop, and what it costs (the items needed, and zeny for the expanded shops).
 * The shop's list counts items down as they are put in the cart; the cart's copies count up.
 */
public final class BarterItem implements Cloneable {
    public int id;
    /** The item's index in the shop (the holders tell the list's items apart by it). */
    public int itemId;
    public int itemType;
    /** The item's id in the item table (the holders show its name and icon). */
    public int itemIndex;
    public int duration;
    public int amount;
    public int count;
    public int quantity;
    public int price;
    public int weight;
    public int zeny;
    public int label;
    public String code;
    public RecordHeader5[] needs;

    // kind 1: a barter shop item (one currency item); kind 3: an expanded barter shop item (zeny and items).
    public BarterItem(ByteBuffer buf, int kind) {
        itemIndex = buf.getInt();
        if (kind == 1) {
            itemType = buf.get();
            quantity = buf.getInt();
            needs = new RecordHeader5[] {new RecordHeader5(buf, false)};
            weight = buf.getInt();
            itemId = buf.getInt();
        } else {
            itemType = buf.getShort();
            quantity = buf.getShort();
            weight = buf.getInt();
            itemId = buf.getInt();
            zeny = buf.getInt();
            price = zeny;
            needs = new RecordHeader5[buf.getInt()];
            for (int i = 0; i < needs.length; i++) {
                needs[i] = new RecordHeader5(buf, true);
            }
        }
        id = itemId;
        duration = itemIndex;
        count = quantity;
        amount = 1;
    }

    /** An item sold for the shop's own currency (0x0B78): needs nothing but the price. */
    public BarterItem(ItemEntry entry) {
        id = itemId = itemIndex = entry.id;
        itemType = entry.type;
        count = quantity = entry.count;
        price = zeny = entry.price;
        needs = new RecordHeader5[0];
        amount = 1;
    }

    @Override
    public final BarterItem clone() {
        try {
            BarterItem copy = (BarterItem) super.clone();
            copy.needs = needs.clone();
            for (int i = 0; i < needs.length; i++) {
                copy.needs[i] = needs[i].copy();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
