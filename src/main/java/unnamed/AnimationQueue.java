package unnamed;

public final class AnimationQueue {
    public boolean running;

    public void cancel() { running = false; }
    public void finish() { running = false; }
    public void start() { running = true; }
}
