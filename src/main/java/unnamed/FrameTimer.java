package unnamed;

public final class FrameTimer {
    public int count;

    public void tick() { count++; }
}
