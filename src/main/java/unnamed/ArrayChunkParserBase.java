package unnamed;

/** Base of a family of incoming-packet handlers. */
public abstract class ArrayChunkParserBase extends PacketHandler {
    public EntryData[] entries;
}
