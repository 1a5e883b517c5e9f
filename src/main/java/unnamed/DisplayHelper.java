package unnamed;

/**
 * Counts the redraws and refreshes asked of a display.
 */
public final class DisplayHelper {
    public int invalidations;
    public int refreshes;

    public void invalidate() {
        invalidations++;
    }

    public void refresh() {
        refreshes++;
    }
}
