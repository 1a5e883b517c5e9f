package unnamed;

import java.nio.ByteBuffer;

/** A hunting mission of a quest: the monster, how many are hunted, its name. */
public final class EntryRecord {
    public final int mobId;
    public final int count;
    public final String name;

    public EntryRecord(ByteBuffer buf) {
        mobId = buf.getInt();
        count = buf.getShort();
        name = ByteUtils.readString(buf, 24, 3);
    }
}
