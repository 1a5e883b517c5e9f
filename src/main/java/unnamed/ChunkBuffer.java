/*
 * Wraps a mutable byte array that is allocated at 40 bytes on construction.
 */
package unnamed;

public final class ChunkBuffer {
    public byte[] data;

    public ChunkBuffer() {
        this.data = new byte[40];
    }

}
