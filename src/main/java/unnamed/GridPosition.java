/*
 * Plain mutable holder for four ints: column, row, x and y.
 */
package unnamed;

public final class GridPosition {
    public int column;
    public int row;

    public int x;
    public int y;
}
