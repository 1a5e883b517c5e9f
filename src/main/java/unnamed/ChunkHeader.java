package unnamed;

public final class ChunkHeader {
    public int id;
    public int offset;
    public int size;
    public short tag;
    public short kind;
    public short flags;
    public short extra;
    public int x;
    public int y;

    public ChunkHeader() {
    }

    /** A friend of the friend list (0x201): account id, character id, name[24] (kept in the name table by character id). */
    public ChunkHeader(java.nio.ByteBuffer buf) {
        x = buf.getInt();
        y = buf.getInt();
        ClientMain.data.names.names.put(y, ByteUtils.readString(buf, (byte) 24, 3));
    }
}
