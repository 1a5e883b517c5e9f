/*
 * Holds a 40-byte array that callers read and write directly.
 */
package unnamed;

public final class ByteHolder {
    public byte[] buffer = new byte[40];
}
