package unnamed;

import java.io.ByteArrayOutputStream;

/** Collects bytes written to it. */
public final class ByteWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public final void write(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public final void flush() {
        out.reset();
    }
}
