package unnamed;

/**
 * Collects the positions a layout manager wants prefetched, with their distance in pixels.
 */
public interface PrefetchCallback {
    void addPosition(int layoutPosition, int pixelDistance);
}
