/*
 * Base for nodes that read their own fields from a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class RswNode {

    public int index;

    public abstract void read(ByteBuffer byteBuffer);

    public int objectType;

    public void readFrom(ByteBuffer buffer) {
        read(buffer);
    }
}
