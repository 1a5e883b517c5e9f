package unnamed;

/** Puts the equipment at this inventory index in the refine window (0x0AA1); with none, a handler of the table whose packet is not known. */
public final class ShortValueRecord extends BasePacket2 implements ChunkParser {
    public ShortValueRecord() {
    }

    public ShortValueRecord(int index) {
        packetId = 0xAA1;
        buffer.putShort((short) (index + 2));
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
