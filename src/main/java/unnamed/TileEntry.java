package unnamed;

import java.nio.ByteBuffer;

/**
 * A skill of the skill list (id, type flags, level, sp cost, range, whether it can be raised),
 * read from its packet; as a message layout, the offsets of its fields and its size.
 */
public final class TileEntry extends ItemDefinition {
    public int[] offsets = new int[0];
    public int size;

    public TileEntry(ByteBuffer buf) {
        id = buf.getShort();
        flags = buf.getInt();
        value = buf.getShort();
        count = buf.getShort();
        amount = buf.getShort();
        members = buf.get();
        buf.getShort();
    }
}
