package unnamed;

public final class FrameScheduler {
    public boolean running;

    public void cancel() { running = false; }
}
