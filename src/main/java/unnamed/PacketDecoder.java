package unnamed;

import java.nio.ByteBuffer;

/**
 * The packet seal of the connection: its seed, key and state (the native routine seals outgoing
 * packets with them) and whether it is on. As a handler it has no packet of its own.
 */
public final class PacketDecoder extends PacketHandler {
    public boolean enabled;
    public int seed;
    public byte[] sealKey;
    public byte[] sealState = new byte[32];

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
