package unnamed;

public final class GridMath {
    public void invalidate() { }
    public static boolean isFree(int a0, int a1, int a2) { return false; }
    public void reset() { }
}
