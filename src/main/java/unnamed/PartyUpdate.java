package unnamed;

/** Changes the party settings (0x7D7: experience sharing, item pick-up, item sharing). */
public final class PartyUpdate extends BasePacket2 {
    public PartyUpdate(int expShare, int itemPickup, int itemShare) {
        packetId = 0x7D7;
        buffer.putInt(expShare);
        buffer.put((byte) itemPickup);
        buffer.put((byte) itemShare);
    }
}
