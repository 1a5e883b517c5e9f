package unnamed;

/** A buffer a bit decoder reads: its bytes, the bits read and the bits it may read. */
public final class DecoderBuffer {
    public byte[] data;
    public int bitCount;
    public int bitLimit;
}
