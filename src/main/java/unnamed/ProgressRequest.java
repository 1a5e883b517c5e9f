package unnamed;

/** Buys items from a shop that sells for points: the shop, its points, the items and amounts. */
public final class ProgressRequest extends BasePacket2 {
    public ProgressRequest(int shopId, int points, int[] itemIds, int[] amounts) {
        packetId = 0x288;
        buffer.putShort((short) (10 + itemIds.length * 4));
        buffer.putInt(points);
        buffer.putShort((short) itemIds.length);
        for (int i = 0; i < itemIds.length; i++) {
            buffer.putShort((short) amounts[i]);
            buffer.putShort((short) itemIds[i]);
        }
    }
}
