package unnamed;

public final class GridMath {
    public void invalidate() {
    }

    /** Whether a cell dx, dy away lies within range cells (the grid's square reach, as ByteUtils.inRange). */
    public static boolean isFree(int dx, int dy, int range) {
        return ByteUtils.inRange(dx, dy, range);
    }

    public void reset() {
    }
}
