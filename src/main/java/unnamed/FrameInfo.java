package unnamed;

/** One frame of one action of a sprite, as a playback cursor asks for it. */
public final class FrameInfo {
    public final int action;
    public final int index;
    public final ActFrame frame;

    public FrameInfo(int action, int index, ActFrame frame) {
        this.action = action;
        this.index = index;
        this.frame = frame;
    }
}
