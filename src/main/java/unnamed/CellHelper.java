package unnamed;

/** Cell index helpers. */
public final class CellHelper {
    /** The cell index, or 0 for none (negative). */
    public static int ensureWalkable(int cell) {
        return Math.max(cell, 0);
    }
}
