package unnamed;

public final class FrameClock {
    public int count;

    public void tick() { count++; }
}
