package unnamed;

public final class TaskHelper {
    public boolean running;

    public void cancel() { running = false; }
}
