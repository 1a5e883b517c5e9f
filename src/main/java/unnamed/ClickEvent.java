package unnamed;

/** A click on the HUD sent to the server (2: the map was tapped). */
public final class ClickEvent extends BasePacket2 {
    public ClickEvent(int kind) {
        packetId = 0x1c3;
        buffer.put((byte) kind);
    }
}
