package unnamed;

/** Opens the shop of the vendor with this id. */
public final class VendingRequest extends BasePacket2 {
    public VendingRequest(int vendorId) {
        packetId = 0x130;
        buffer.putInt(vendorId);
    }
}
