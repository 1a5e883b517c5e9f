package unnamed;

public final class LayoutTracker {
    public boolean running;

    public void begin() { running = true; }
    public void end() { running = false; }
}
