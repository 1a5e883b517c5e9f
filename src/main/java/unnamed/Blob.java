package unnamed;

import java.nio.ByteBuffer;

/** A four-byte field of a packet whose form is not known. */
public final class Blob {
    public final int value;

    public Blob(ByteBuffer buf) {
        value = buf.getInt();
    }
}
