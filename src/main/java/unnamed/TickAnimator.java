package unnamed;

public final class TickAnimator {
    public int count;

    public void tick() { count++; }
}
