package unnamed;

/** Asks the server about one item (by id); with no id, the handler of that answer. */
public final class ShortValueRecord extends BasePacket2 implements ChunkParser {
    public ShortValueRecord() {
    }

    public ShortValueRecord(int itemId) {
        packetId = 0x1c6;
        buffer.putShort((short) itemId);
    }

    // As the handler of the answer its form is not known: no id, so it is not registered.
    @Override
    public short getId() {
        return 0;
    }

    @Override
    public Packet3 parse(java.nio.ByteBuffer data) {
        Packet3 layout = new Packet3();
        layout.parser = this;
        return layout;
    }

    @Override
    public void handle(java.nio.ByteBuffer buf, int size, boolean mode, int offerId) {
    }
}
