package unnamed;

/** Counts the game-loop ticks and the time between the last two. */
public final class ProgressTracker {
    public long ticks;
    public long lastTime;
    public long elapsed;

    public final void update() {
        long now = System.currentTimeMillis();
        elapsed = lastTime == 0 ? 0 : now - lastTime;
        lastTime = now;
        ticks++;
    }
}
