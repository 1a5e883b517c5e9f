package unnamed;

import android.graphics.Point;

/** A cell position of a grid. */
public final class GridPoint extends Point {
}
