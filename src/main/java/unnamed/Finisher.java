package unnamed;

public final class Finisher {
    public boolean running;

    public void finish() { running = false; }
}
