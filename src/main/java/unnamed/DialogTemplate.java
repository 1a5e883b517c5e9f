package unnamed;

import java.nio.ByteBuffer;

/** An item of the cash shop list: price, discounted price, type, item id. */
public final class DialogTemplate {
    public final int price;
    public final int discountPrice;
    public final byte type;
    public final int itemId;

    /** An item of the newer list (0x08CA): price and item id. */
    public DialogTemplate(int price, int itemId) {
        this.price = discountPrice = price;
        this.type = 0;
        this.itemId = itemId;
    }

    public DialogTemplate(ByteBuffer buf) {
        price = buf.getInt();
        discountPrice = buf.getInt();
        type = buf.get();
        itemId = buf.getShort() & 0xffff;
    }
}
