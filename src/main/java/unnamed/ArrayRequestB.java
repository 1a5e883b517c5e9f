package unnamed;

/** Buys items: their ids and amounts. */
public final class ArrayRequestB extends BasePacket2 {
    public ArrayRequestB(int[] itemIds, int[] amounts) {
        packetId = 0xc8;
        buffer.putShort((short) (4 + itemIds.length * 4));
        for (int i = 0; i < itemIds.length; i++) {
            buffer.putShort((short) amounts[i]);
            buffer.putShort((short) itemIds[i]);
        }
    }
}
