/*
 * Reads a name and a tag from a buffer in order. When compact is off, a second 24-wide field
 * between them is read and discarded.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class NameRecord {
    public String name;
    public String tag;

    public NameRecord(ByteBuffer byteBuffer) {
        this.name = ByteUtils.readString(byteBuffer, 24, 3);
        if (!ClientMain.config.compact) {
            ByteUtils.readString(byteBuffer, 24, 3);
        }
        this.tag = ByteUtils.readString(byteBuffer, 40, 3);
    }
}
