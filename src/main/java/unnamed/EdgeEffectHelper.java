/*
 * Picks between the distance-aware EdgeEffect calls and the older onPull, based on
 * BuildInfo.supportsEdgeEffect().
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffectHelper {
    public static float getDistance(EdgeEffect edgeEffect) {
        if (BuildInfo.supportsEdgeEffect()) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        // Without support, no stretch distance is tracked, so zero is reported.
        return 0;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (BuildInfo.supportsEdgeEffect()) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance,
                    displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            // The older onPull returns nothing, so the full delta is reported as consumed.
            return deltaDistance;
        }
    }
}
