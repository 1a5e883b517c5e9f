package unnamed;

/** The handler table's name for OpcodeHandler: the same 30 variants (char list, char made, map server, walk, trade...). */
public final class SimplePacketHandler extends OpcodeHandler {
    public SimplePacketHandler(int variant) {
        super(variant);
    }
}
