package unnamed;

import java.nio.ByteBuffer;

/**
 * An item as a shop sells it (item id, type, price, amount for sale, weight), or as the item
 * table describes it (names, resource names, description, card slots in count).
 */
public final class ItemData {
    public int itemId;
    public int itemType;
    public int basePrice;
    public int itemCount;
    public int weight;
    public int shopId;
    public int stock;
    public int count;
    public String name;
    public String unidentifiedName;
    public String resourceName;
    public String unidentifiedResourceName;
    public String description;

    public ItemData() {
    }

    /** An item offered at a price, so many of it. */
    public ItemData(int itemId, int price, int count) {
        this.itemId = itemId;
        this.basePrice = price;
        this.itemCount = count;
        this.stock = count;
    }

    /** A market item: item id, type, price, amount, weight. */
    public ItemData(ByteBuffer buf) {
        itemId = buf.getShort() & 0xffff;
        itemType = buf.get();
        basePrice = buf.getInt();
        itemCount = buf.getInt();
        weight = buf.getShort();
        stock = itemCount;
    }

    public final String getName(boolean identified) {
        return identified || unidentifiedName == null ? name : unidentifiedName;
    }
}
