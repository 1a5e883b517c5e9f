package unnamed;

import java.io.ByteArrayOutputStream;

/** A growing byte buffer for decompiled text; a missing value is written as nil. */
public final class OutputBuffer {
    public final ByteArrayOutputStream stream;

    public OutputBuffer() {
        stream = new ByteArrayOutputStream();
    }

    public OutputBuffer(int initialKb, ConstructorMarker unused) {
        stream = new ByteArrayOutputStream(initialKb * 1024);
    }

    public final void write(byte[] bytes) {
        if (bytes == null) {
            bytes = "nil".getBytes();
        }
        stream.write(bytes, 0, bytes.length);
    }

    public final byte[] toByteArray() {
        return stream.toByteArray();
    }

    // Hands out what was written and empties the buffer.
    public final byte[] drain() {
        byte[] bytes = stream.toByteArray();
        stream.reset();
        return bytes;
    }
}
