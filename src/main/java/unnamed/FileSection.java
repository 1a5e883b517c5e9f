package unnamed;

import java.nio.ByteBuffer;

/** A hunting mission of a quest: the monster, how many to hunt, its name. */
public final class FileSection {
    public final int mobId;
    public final int count;
    public final String name;

    public FileSection(ByteBuffer buf) {
        mobId = buf.getInt();
        count = buf.getShort();
        name = ByteUtils.readString(buf, 24, 3);
    }
}
