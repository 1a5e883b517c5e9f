package unnamed;

import java.nio.ByteBuffer;

/** An item of the cash shop list (0x0287): price, discounted price, type, item id. */
public final class DialogTemplate {
    public final int price;
    public final int discountPrice;
    public final byte type;
    public final int itemId;

    public DialogTemplate(ByteBuffer buf) {
        price = buf.getInt();
        discountPrice = buf.getInt();
        type = buf.get();
        itemId = buf.getShort() & 0xffff;
    }
}
