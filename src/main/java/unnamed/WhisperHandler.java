package unnamed;

/** A handler of the handler table whose packet is not known. */
public final class WhisperHandler extends UnknownPacketHandler {
}
