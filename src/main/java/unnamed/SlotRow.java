package unnamed;

/** One row (frame) of a state's slots: the slots it belongs to, the sprites drawn in it, their state and row, and the extras and names given with them. */
public final class SlotRow {
    public ParamSlots owner;
    public CacheFile[] sprites;
    public int state;
    public int row;
    public CacheFile[] extras;
    public String[] names;

    public SlotRow(ParamSlots owner, CacheFile[] sprites, int state, int row, CacheFile[] extras, String[] names) {
        this.owner = owner;
        this.sprites = sprites;
        this.state = state;
        this.row = row;
        this.extras = extras;
        this.names = names;
    }
}
