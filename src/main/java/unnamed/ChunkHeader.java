package unnamed;

public final class ChunkHeader {
    public int id;
    public int offset;
    public int size;
    public short tag;
    public short kind;
    public short flags;
    public short extra;
    public short x;
    public short y;

    public ChunkHeader() {
    }

    /** A cell entry of a cell list packet: id, then its cell. */
    public ChunkHeader(java.nio.ByteBuffer buf) {
        id = buf.getInt();
        x = buf.getShort();
        y = buf.getShort();
    }
}
