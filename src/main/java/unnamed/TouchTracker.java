package unnamed;

/** Where and when the HUD was last touched. */
public final class TouchTracker {
    public float x, y;
    public long time;

    public final void track(float x, float y) {
        this.x = x;
        this.y = y;
        time = System.currentTimeMillis();
    }
}
