package unnamed;

/** Handlers of the handler table whose packets are not known, one per variant. */
public final class ObjectHandler extends UnknownPacketHandler {
    public final int variant;

    public ObjectHandler(int variant) {
        this.variant = variant;
    }
}
