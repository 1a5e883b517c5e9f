package unnamed;

import java.nio.ByteBuffer;

/**
 * One of a family of incoming-packet handlers picked by variant. The variants' packets are not
 * known: a variant that a subclass does not take over sets no opcode and so is not registered.
 */
public class PacketVariantHandler extends PacketHandler {
    public final int variant;

    public PacketVariantHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
