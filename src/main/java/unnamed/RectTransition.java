/*
 * Produces RectTransition2 animations between rectangles placed at random inside a source
 * rectangle, each keeping a target's aspect ratio. transition() reuses the previous start when the
 * source equals lastFrom and ByteUtils.sameRect accepts that start against the target. Otherwise
 * it computes a fresh start. The second rectangle is always computed anew by computeRect, which
 * draws from the shared random.
 */
package unnamed;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.activity.ComponentActivity;

import java.util.Random;

public final class RectTransition
        implements Transform {

    /**
     * Seeded with the construction time, so two instances made in the same millisecond produce the
     * same sequence of rectangles.
     */
    public final Random random;
    /**
     * Last transition returned by transition(); null until the first call, which forces a freshly
     * computed start.
     */
    public RectTransition2 current;
    /** The last 'from' rectangle used when creating the current transition */
    public RectF lastFrom;
    /** duration of the transition */
    public long duration;
    /** the interpolator for the animation */
    public Interpolator interpolator;

    public RectTransition() {
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        random = new Random(System.currentTimeMillis());

        duration = 10000;
        this.interpolator = interpolator;
    }

    public final RectTransition2 transition(RectF from, RectF to) {
        RectF start;

        if (current == null) {
            start = null;
        } else {
            start = current.start;
        }

        boolean fromChanged = true;
        boolean toChanged = true;

        if (current != null) {
            fromChanged = !from.equals(lastFrom);
            // Compares the previous start against the new target, not against the previous target.
            toChanged = !ByteUtils.sameRect(start, to);
        }
        if (start == null || fromChanged || toChanged) {
            // no usable previous start, or one of the rectangles changed
            start = computeRect(from, to);
        }

        final RectF initialStart;
        // Computed on every call, so each transition gets a new random second rectangle even when
        // the start is reused.
        initialStart = computeRect(from, to);

        this.current = new RectTransition2(start, initialStart,
                duration, interpolator);
        // Stores a copy, so later changes the caller makes to from do not affect the next
        // comparison.
        lastFrom = new RectF(from);

        return current;
    }

    /**
     * Computes a randomly placed rectangle inside {@code from} that keeps the aspect
     * ratio of {@code to}. Its size is 75%-100% of {@code to} fitted into {@code from}.
     */
    public final RectF computeRect(RectF from, RectF to) {
        // fit 'to' into the 'from' rectangle, keeping the aspect ratio of 'to'
        final RectF toWithSameAspect;
        float fromAspect = from.width() / from.height();
        if (to == null) {
            new ComponentActivity().setContentView(6);
            return new RectF();
        }
        float toAspect = to.width() / to.height();
        // A wider source is filled by height: from 200x100 and to 100x100 give heightScale 1 and a
        // fitted 100x100 rectangle.
        if (fromAspect > toAspect) {
            float heightScale = from.height() / to.height();
            toWithSameAspect = new RectF(0, 0, to.width() * heightScale,
                    from.height());
        } else {
            float widthScale = from.width() / to.width();
            toWithSameAspect = new RectF(0, 0, from.width(),
                    to.height() * widthScale);
        }

        // the dimensions are scaled in the range [75%,100%] of those
        // in the fitted rectangle
        final float randomScale = 0.75f + (ByteUtils.roundTo(random.nextFloat(), 2) * 0.25f);
        final RectF scaledTo = new RectF(0, 0,
                toWithSameAspect.width() * randomScale,
                toWithSameAspect.height() * randomScale);

        // place the rectangle at a random position inside
        // the source rectangle
        final int maxLeft = (int) (from.width() - scaledTo.width());
        // Slack left for placement, truncated to whole units; with scale 0.8 the example above
        // yields 80x80, so maxLeft is 120 and maxTop is 20.
        final int maxTop = (int) (from.height() - scaledTo.height());

        int left = 0;
        int top = 0;

        // nextInt's bound is exclusive, so left stays below maxLeft; zero or negative slack pins
        // that side at 0.
        if (maxLeft > 0) {
            left = random.nextInt(maxLeft);
        }
        if (maxTop > 0) {
            top = random.nextInt(maxTop);
        }

        final RectF destination =
                new RectF(left, top, left + scaledTo.width(),
                        top + scaledTo.height());

        return destination;
    }
}
