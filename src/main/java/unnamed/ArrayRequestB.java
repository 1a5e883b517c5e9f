package unnamed;

/** Buys cash shop goods (0x0288): no kafra points, the count of rows, then each good's amount and id. */
public final class ArrayRequestB extends BasePacket2 {
    public ArrayRequestB(int[] itemIds, int[] amounts) {
        packetId = 0x288;
        buffer.putInt(0);
        buffer.putShort((short) itemIds.length);
        for (int i = 0; i < itemIds.length; i++) {
            buffer.putShort((short) amounts[i]);
            buffer.putShort((short) itemIds[i]);
        }
        finished = true;
    }
}
