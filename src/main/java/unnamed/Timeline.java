package unnamed;

public final class Timeline {
    public long position;
    public boolean running;

    public void seekTo(long position) { this.position = position; }
    public void stop() { running = false; }
}
