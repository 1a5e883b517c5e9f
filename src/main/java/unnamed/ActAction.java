package unnamed;

/** One action of an ACT file: its frames (also named {@code images}). */
public final class ActAction extends TouchState {
    public ActFrame[] frames = new ActFrame[0];
    public ActFrame[] images = frames;

    public void setFrames(ActFrame[] frames) {
        this.frames = this.images = frames;
        this.sectors = this.entries = this.slots = frames;
        this.size = frames.length;
    }
}
