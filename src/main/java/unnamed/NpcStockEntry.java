package unnamed;

import java.nio.ByteBuffer;

/** How many of an item of a market shop were sold: item id, shop, amount. */
public final class NpcStockEntry {
    public final int itemId;
    public final int shopId;
    public final int count;

    public NpcStockEntry(ByteBuffer buf) {
        itemId = buf.getShort() & 0xffff;
        shopId = buf.getInt();
        count = buf.getInt();
    }
}
