package unnamed;

/** 0x00B2, the restart request: 0 back to the save point (after death), 1 to the character select. */
public final class RestartRequest extends BasePacket2 {
    public RestartRequest(int type) {
        packetId = 0xB2;
        buffer.put((byte) type);
    }
}
