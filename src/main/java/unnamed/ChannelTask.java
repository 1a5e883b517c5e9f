package unnamed;

public final class ChannelTask {
    public boolean running;

    public void cancel() { running = false; }
}
