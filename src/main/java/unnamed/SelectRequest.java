package unnamed;

/** Picks an entry of a list the server offered (0 cancels). */
public final class SelectRequest extends BasePacket2 {
    public SelectRequest(int id) {
        packetId = 0x1b9;
        buffer.putInt(id);
    }
}
