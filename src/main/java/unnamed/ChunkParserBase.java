package unnamed;

/** Base of a family of incoming-packet handlers. */
public abstract class ChunkParserBase extends PacketHandler {
    public int index;
    public byte type;
    public int param;
}
