package unnamed;

/** Handlers of the handler table whose packets are not known, one per variant. */
public final class StateHandler extends UnknownPacketHandler {
    public final int variant;

    public StateHandler(int variant) {
        this.variant = variant;
    }
}
