package unnamed;

public final class ChunkHeader {
    public int id;
    public int offset;
    public int size;
    public short tag;
    public short kind;

    public ChunkHeader() {
    }
}
