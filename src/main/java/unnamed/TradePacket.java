package unnamed;

/** Buys barter items: each item's id, amount and index, with the inventory slot of what it costs. */
public final class TradePacket extends BasePacket2 {
    public TradePacket(BarterItem[] items, int[] slots) {
        packetId = 0xb0f;
        buffer.putShort((short) (4 + items.length * 12));
        for (int i = 0; i < items.length; i++) {
            buffer.putInt(items[i].itemIndex);
            buffer.putInt(items[i].count);
            buffer.putShort((short) (slots[i] - 2));
            buffer.putShort((short) items[i].itemId);
        }
    }
}
