package unnamed;

/** A range of frames (start to end) that applies to the units whose flags match the mask. */
public final class FrameRange {
    public final int mask;
    public final int start;
    public final int end;

    public FrameRange(int mask, int start, int end) {
        this.mask = mask;
        this.start = start;
        this.end = end;
    }
}
