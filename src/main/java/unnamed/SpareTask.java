package unnamed;

public final class SpareTask {
    public boolean running;

    public void begin() { running = true; }
}
