package unnamed;

public final class ExtendedPacket extends BufferedPacket {

    public ExtendedPacket(int size, int packetId) {
        this.packetId = 232;
        ClientMain.session.sessionId = packetId;
        buffer.putShort((short) (size + 2));
        buffer.putInt(packetId);
    }
}
