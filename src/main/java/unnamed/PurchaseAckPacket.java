package unnamed;

/** Base of a family of incoming-packet handlers. */
public abstract class PurchaseAckPacket extends PacketHandler {
    public StateMode state;
}
