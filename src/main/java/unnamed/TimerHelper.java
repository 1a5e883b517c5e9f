package unnamed;

public final class TimerHelper {
    public boolean running;

    public void stop() { running = false; }
}
