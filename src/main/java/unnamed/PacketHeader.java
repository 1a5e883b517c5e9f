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

    /** An item of an upgradable-item list: index, item id, refine level (its four cards skipped). */
    public PacketHeader(java.nio.ByteBuffer buf) {
        this.id = buf.getShort();
        this.kind = buf.getShort();
        this.count = buf.get();
        buf.position(buf.position() + 8);
    }
}
