package unnamed;

/** The item slot (index + 2) picked in the magnifier's list of slots (0x1A7, as the list 0x1A6 gives them). */
public final class VendingRequest extends BasePacket2 {
    public VendingRequest(int slot) {
        packetId = 0x1A7;
        buffer.putShort((short) slot);
    }
}
