package unnamed;

public final class FrameSize {
    public int x;
    public int y;
}
