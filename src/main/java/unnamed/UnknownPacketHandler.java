package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the incoming-packet handlers of the handler table whose packets are not known: they
 * read nothing and set no id, so they are not registered.
 */
public abstract class UnknownPacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
