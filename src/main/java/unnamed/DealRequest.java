package unnamed;

/** 0xE4: a deal (trade) asked of the unit with that id. */
public final class DealRequest extends BasePacket2 {
    public DealRequest(int id) {
        packetId = 0xE4;
        buffer.putInt(id);
    }
}
