package unnamed;

import java.nio.ByteBuffer;

/** Incoming-packet handler of the dispatcher whose packet is not known: it sets no opcode, so it is not registered. */
public final class ZoneHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
