package unnamed;

import java.util.Comparator;

/**
 * Orders prefetch tasks: those with a view first, immediate ones first, then by falling view
 * velocity and rising distance.
 */
public final class PrefetchComparator implements Comparator<ScrollState> {
    @Override
    public final int compare(ScrollState lhs, ScrollState rhs) {
        if ((lhs.view == null) != (rhs.view == null)) {
            return lhs.view == null ? 1 : -1;
        }
        if (lhs.immediate != rhs.immediate) {
            return lhs.immediate ? -1 : 1;
        }
        int velocity = rhs.viewVelocity - lhs.viewVelocity;
        if (velocity != 0) {
            return velocity;
        }
        return lhs.distance - rhs.distance;
    }
}
