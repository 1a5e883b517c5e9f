/*
 * A Point subclass built empty, from another Point's coordinates, or from x and y.
 */
package unnamed;

import android.graphics.Point;

public final class Dimension extends Point {

    public Dimension() {}

    public Dimension(Point point) {
        set(point.x, point.y);
    }

    public Dimension(int x, int y) {
        set(x, y);
    }
}
