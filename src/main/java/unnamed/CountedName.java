package unnamed;

import java.nio.ByteBuffer;

/**
 * An integer count paired with a name, read from a buffer.
 */
public final class CountedName {
    public int count;
    public String name;

    public CountedName(ByteBuffer buffer) {
        count = buffer.getInt();
        name = ByteUtils.readString(buffer, 24, 3);
    }
}
