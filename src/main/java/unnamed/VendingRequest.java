package unnamed;

/** Hatches the pet egg at this inventory index (+2), picked in the egg list (0x01A7). */
public final class VendingRequest extends BasePacket2 {
    public VendingRequest(int index) {
        packetId = 0x1A7;
        buffer.putShort((short) index);
    }
}
