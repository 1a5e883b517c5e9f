package unnamed;

/** A window that is ready once laid out. */
public final class ActivityWindow {
    public boolean ready;

    public final boolean isReady() {
        return ready;
    }
}
