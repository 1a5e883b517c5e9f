package unnamed;

/** A one-byte control request (closing a server dialog, cancelling a prompt, ...), or a step in a direction. */
public final class ControlPacket extends BasePacket2 {
    public ControlPacket(int code) {
        packetId = 0x1c1;
        buffer.put((byte) code);
    }

    // One step in a direction (0 north, 2 west, 4 south, 6 east), for walking with the arrow keys.
    public static ControlPacket walk(int direction) {
        return new ControlPacket(0x10 | direction);
    }
}
