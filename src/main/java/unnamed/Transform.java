package unnamed;

import android.graphics.RectF;

/**
 * Makes the next pan-and-zoom transition over a drawable (from: its bounds) shown in a viewport
 * (to).
 */
public interface Transform {
    RectTransition2 transition(RectF from, RectF to);
}
