package unnamed;

/** A handler of the handler table whose packet is not known. */
public final class SoundCommand2 extends UnknownPacketHandler {
}
