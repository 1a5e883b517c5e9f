package unnamed;

/** Base of a family of incoming-packet handlers. */
public abstract class FrameDecoderBase extends PacketHandler {
    @Override
    public void handle(java.nio.ByteBuffer buf, int length, boolean skip, int packetLength) {
    }
}
