package unnamed;

public final class ScrollTracker {
    public boolean running;

    public void stop() { running = false; }
}
