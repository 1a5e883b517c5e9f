package unnamed;

/** A handler of the handler table whose packet is not known; MESSAGE is the reason sent with a skill pick. */
public final class PacketIds extends UnknownPacketHandler {
    public static final int MESSAGE = 0;
}
