package unnamed;

/** A line of a status icon's description: its text and colour (0xRRGGBB). */
public final class StateIconEntry {
    public String desc;
    public int color;
}
