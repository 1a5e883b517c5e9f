package unnamed;

/** Thrown by a handler given a packet form it does not support. */
public final class PacketException extends RuntimeException {
    public PacketException(ChunkParser handler) {
        super("unsupported packet 0x" + Integer.toHexString(handler.getId() & 0xffff) + " in " + handler.getClass().getSimpleName());
    }
}
