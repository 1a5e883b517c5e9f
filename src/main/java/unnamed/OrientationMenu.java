package unnamed;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;

/** The settings' screen orientation row: its choices, the one kept (AppPaths.orientation), picked with OrientationPickListener. */
public final class OrientationMenu extends BaseDialog {
    public static final int[] orientations = {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR};
    public static final String[] names = {"Auto landscape", "Landscape", "Reverse landscape", "Auto"};

    public OrientationMenu() {
        title = "Orientation";
        for (int i = 0; i < orientations.length; i++) {
            if (orientations[i] == AppPaths.orientation) {
                selected = names[i];
            }
        }
    }

    @Override
    public final void createDialog() {
        new AlertDialog.Builder(ClientMain.activity).setTitle(title).setItems(names, new OrientationPickListener(this)).show();
    }
}
