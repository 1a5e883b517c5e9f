package unnamed;

/** A downloadable chunk: its id, type and flags, and the key and IV it is sealed with. */
public final class ChunkInfo {
    public int id;
    public byte typeByte;
    public byte flagByte;
    public final byte[] keyBytes = new byte[24];
    public final byte[] ivBytes = new byte[16];
}
