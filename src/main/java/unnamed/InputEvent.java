package unnamed;

/** A touch or key event reported to the client: where, its phase, its data and its result. */
public final class InputEvent {
    public final int x;
    public final int phase;
    public final int data;
    public final int result;

    public InputEvent(int x, int phase, int data, int result) {
        this.x = x;
        this.phase = phase;
        this.data = data;
        this.result = result;
    }
}
