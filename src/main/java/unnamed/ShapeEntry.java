package unnamed;

/** An effect of a skill set: id, flags, value. */
public final class ShapeEntry {
    public int id;
    public short flags;
    public int value;
}
