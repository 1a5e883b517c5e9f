package unnamed;

/** Buys from another player's vending shop: 0x801 vendor id, shop id, then per item amount and the shop's index. */
public final class ProgressRequest extends BasePacket2 {
    public ProgressRequest(int vendorId, int shopId, int[] indexes, int[] amounts) {
        packetId = 0x801;
        buffer.putShort((short) (12 + indexes.length * 4));
        buffer.putInt(vendorId);
        buffer.putInt(shopId);
        for (int i = 0; i < indexes.length; i++) {
            buffer.putShort((short) amounts[i]);
            buffer.putShort((short) indexes[i]);
        }
    }
}
