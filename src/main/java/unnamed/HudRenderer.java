package unnamed;

import android.util.DisplayMetrics;

/** Converts the HUD's sizes from dp to pixels for the activity's screen. */
public final class HudRenderer {
    public final float density;

    public HudRenderer(GameActivity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        density = metrics.density;
    }

    public final int toPixels(float dp) {
        return Math.round(dp * density);
    }
}
