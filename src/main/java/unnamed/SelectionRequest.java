package unnamed;

/** Chooses a slot for a request of the given kind (9: the item to refine, card or material). */
public final class SelectionRequest extends BasePacket2 {
    public SelectionRequest(int slot, int kind) {
        packetId = 0x17b;
        buffer.putShort((short) slot);
        buffer.put((byte) kind);
    }
}
