package unnamed;

/** The request to take off a worn item (0x00AB): its index on the wire. */
public final class TakeOffPacket extends BasePacket2 {
    public TakeOffPacket(short index) {
        this.packetId = 171;
        this.buffer.putShort((short) (index + 2));
    }
}
