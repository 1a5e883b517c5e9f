package unnamed;

import java.nio.ByteBuffer;

/** An item put up for sale: its slot, price and amount. */
public final class SellEntry {
    public final short slot;
    public final short price;
    public final int amount;

    public SellEntry(short slot, short price, int amount) {
        this.slot = slot;
        this.price = price;
        this.amount = amount;
    }

    public final void write(ByteBuffer buffer) {
        buffer.putShort(slot);
        buffer.putShort((short) amount);
        buffer.putInt(price);
    }
}
