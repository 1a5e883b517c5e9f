package unnamed;

public final class PacketHeader {
    public int id = 0;
    public short kind = 0;
    public int count = 0;

    public PacketHeader(int id, short kind, int count) {
        this.id = id;
        this.kind = kind;
        this.count = count;
    }
}
