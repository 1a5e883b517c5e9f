package unnamed;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * A pan-and-zoom from one rectangle (start) to another (end) over a duration.
 */
public final class RectTransition2 {
    public final RectF start;
    public final RectF end;
    public final long duration;
    public final Interpolator interpolator;
    public final RectF current = new RectF();

    public RectTransition2(RectF start, RectF end, long duration, Interpolator interpolator) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /** The rectangle shown after elapsed milliseconds. */
    public final RectF getInterpolatedRect(long elapsed) {
        float t = interpolator.getInterpolation(Math.min((float) elapsed / duration, 1.0f));
        float width = start.width() + t * (end.width() - start.width());
        float height = start.height() + t * (end.height() - start.height());
        float centerX = start.centerX() + t * (end.centerX() - start.centerX());
        float centerY = start.centerY() + t * (end.centerY() - start.centerY());
        current.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        return current;
    }
}
