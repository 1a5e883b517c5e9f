package unnamed;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The next step of a smooth scroll: a scroll by (dx, dy) over a duration, or a jump to a
 * position; runIfNecessary hands it to the RecyclerView once.
 */
public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration = Integer.MIN_VALUE;
    public Interpolator interpolator;
    public int jumpToPosition = -1;
    public boolean changed;

    public final void update(int dx, int dy, int duration, Interpolator interpolator) {
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
        this.interpolator = interpolator;
        this.changed = true;
    }

    public final void runIfNecessary(RecyclerView recyclerView) {
        if (jumpToPosition >= 0) {
            int position = jumpToPosition;
            jumpToPosition = -1;
            recyclerView.scrollToPosition(position);
            changed = false;
        } else if (changed) {
            if (interpolator != null && duration < 1) {
                throw new IllegalStateException("If you provide an interpolator, you must set a positive duration");
            }
            recyclerView.smoothScrollBy(dx, dy, interpolator, duration);
            changed = false;
        }
    }
}
