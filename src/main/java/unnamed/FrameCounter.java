package unnamed;

public final class FrameCounter {
    public int count;

    public void tick() { count++; }
}
