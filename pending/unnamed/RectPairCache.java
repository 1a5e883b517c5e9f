package unnamed;

import android.graphics.Rect;

import util.Pair;

public final class RectPairCache {
    public static final ThreadLocal<Pair<Rect, Rect>> pool;

    static {
        pool = new ThreadLocal<>();
    }
}
