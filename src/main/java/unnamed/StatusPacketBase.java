package unnamed;

/** Base of a family of incoming-packet handlers. */
public abstract class StatusPacketBase extends PacketHandler {
}
