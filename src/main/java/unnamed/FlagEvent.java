package unnamed;

/** Turns a flag on the server on (1) or off (0). */
public final class FlagEvent extends BasePacket2 {
    public FlagEvent(byte on) {
        packetId = 0x1c4;
        buffer.put(on);
    }
}
