package unnamed;

import android.graphics.Point;

/** A map element (a unit's overhead effect or board): when it was last reported and its delay. */
public final class Element extends Player {
    public static final Point DEFAULT_KIND = new Dimension(0, 0);
    public long reportedAt;
    public long delay;

    public final void report(long time) {
        reportedAt = time;
    }

    public final void setDelay(long delay) {
        this.delay = delay;
    }
}
