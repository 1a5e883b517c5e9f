package unnamed;

/** Counts down a unit's remaining time (while its class count is negative); paused with the view. */
public final class CountdownTicker {
    public final BoardScreen screen;
    public final long startTime = System.currentTimeMillis();
    public boolean paused;

    public CountdownTicker(BoardScreen screen) {
        this.screen = screen;
    }

    public void onPause() {
        paused = true;
    }
}
