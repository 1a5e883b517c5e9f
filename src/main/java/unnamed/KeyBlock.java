/*
 * Holds a 16-byte iv array, a 32-byte key array and int flags.
 */
package unnamed;

public final class KeyBlock {

    public byte[] iv;
    public byte[] key;
    public int flags;

    public KeyBlock() {
        this.iv = new byte[16];
        this.key = new byte[32];
    }
}
