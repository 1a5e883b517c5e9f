/*
 * Reads 32-bit integers stored in little-endian order, built on the big-endian reads of
 * DataInputStream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LittleEndianInputStream extends DataInputStream {
    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    public final int readLittleEndianInt() throws IOException {
        // Example: bytes 01 02 03 04 read as 0x01020304 come back as 0x04030201. The top byte is
        // moved with an unsigned shift, so the sign bit does not spread.
        int v = readInt();
        // byte-swap: v0 v1 v2 v3 -> v3 v2 v1 v0
        return ((v & 0xFF) << 24) | ((v & 0xFF00) << 8) | ((v & 0xFF0000) >>> 8) | ((v & 0xFF000000) >>> 24);
    }
}
