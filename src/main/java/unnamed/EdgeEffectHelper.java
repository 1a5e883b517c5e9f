package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffectHelper {
    public static float getDistance(EdgeEffect edgeEffect) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }
}
