package unnamed;

/** Asks the server about one item (by id); with no id, the handler of that answer. */
public final class ShortValueRecord extends BasePacket2 {
    public ShortValueRecord() {
    }

    public ShortValueRecord(int itemId) {
        packetId = 0x1c6;
        buffer.putShort((short) itemId);
    }
}
