/*
 * Provides each thread its own slot, initially empty, for a Rect pair.
 */
package unnamed;

import android.graphics.Rect;


public final class RectPairCache {
    public static final ThreadLocal<ValuePair<Rect, Rect>> pool;

    static {
        pool = new ThreadLocal<>();
    }
}
