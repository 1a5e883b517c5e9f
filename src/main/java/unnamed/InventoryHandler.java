package unnamed;

/** Handlers of the handler table whose packets are not known, one per variant. */
public final class InventoryHandler extends UnknownPacketHandler {
    public final int variant;

    public InventoryHandler(int variant) {
        this.variant = variant;
    }
}
