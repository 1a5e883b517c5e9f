package unnamed;

import android.graphics.Point;

/** A width (x) and height (y). */
public final class Size extends Point {
}
