package unnamed;

public final class GridMath {
    public void invalidate() { }
    public static boolean isFree(int dx, int dy, int range) { return false; }
    public void reset() { }
}
