package unnamed;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

/** The screen orientation choices of the settings, and the label that shows the chosen one. */
public final class OrientationMenu {
    public static final int[] orientations = {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR};
    public static final String[] names = {"Auto landscape", "Landscape", "Reverse landscape", "Auto"};
    public final TextView label;

    public OrientationMenu(TextView label) {
        this.label = label;
    }
}
