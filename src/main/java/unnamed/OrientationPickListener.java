/*
 * Applies the orientation picked at dialog index which: it stores the value from
 * OrientationMenu.orientations, shows the matching entry of OrientationMenu.names, saves the store
 * and requests that orientation from the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Dialog click listener that applies the chosen screen orientation
 * setting and saves the store.
 */
public final class OrientationPickListener implements DialogInterface.OnClickListener {

    public final OrientationMenu menu;
    public OrientationPickListener(OrientationMenu orientationMenu) {
        this.menu = orientationMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int[] orientations = OrientationMenu.orientations;
        // Both static arrays are indexed by the same position, so they must stay parallel and
        // cover every index the dialog can pass.
        AppPaths.orientation = orientations[which];
        TextView pos = this.menu.textView;
        String val = OrientationMenu.names[which];
        if (pos == null) {
            return;
        }
        pos.setText(val);
        ChatHistoryStore store = ClientMain.chatHistory;
        if (store == null) {
            return;
        }
        store.save();
        Activity activity = ClientMain.activity;
        int orientation = orientations[which];
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }
}
