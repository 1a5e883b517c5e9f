package unnamed;

/** A skill's unit put on a cell (0x09CA, MediaUtils.sendEvent): its unit id, cell and unit kind, for the map thread to place. */
public final class InputEvent {
    public final int id;
    public final int x;
    public final int y;
    public final int job;

    public InputEvent(int id, int x, int y, int job) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.job = job;
    }
}
