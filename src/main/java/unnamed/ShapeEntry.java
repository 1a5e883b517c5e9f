package unnamed;

/** An item a buying store wants (0x0811): its id, the amount (flags) and the price it pays (value). */
public final class ShapeEntry {
    public int id;
    public short flags;
    public int value;

    public ShapeEntry(int id, short flags, int value) {
        this.id = id;
        this.flags = flags;
        this.value = value;
    }
}
