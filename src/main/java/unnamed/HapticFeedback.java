package unnamed;

public final class HapticFeedback {
    public boolean running;

    public void stop() { running = false; }
}
