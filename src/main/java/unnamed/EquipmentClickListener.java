/*
 * On a click, hides the screen's list view, shows its detail view, titles it "Equipment", clears
 * the screen's listVisible flag and refreshes the screen, which switches it from list mode to
 * detail mode.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class EquipmentClickListener implements View.OnClickListener {

    /**
     * The screen whose views are switched. Its view fields are read again at each click, so views
     * set after this listener was built are the ones changed.
     */
    public final EquipmentScreen screen;

    public EquipmentClickListener(EquipmentScreen equipmentScreen) {
        screen = equipmentScreen;
    }

    @Override
    public final void onClick(View view) {
        EquipmentScreen equipmentScreen = screen;
        View listView = equipmentScreen.listView;
        if (listView == null) {
            LayoutHelper2 layoutHelper = new LayoutHelper2();
            new LinearLayoutManager()._̤̿̔(layoutHelper);
            return;
        }
        // The list is hidden before the detail view is shown. Each view is checked before it is
        // touched.
        listView.setVisibility(View.INVISIBLE);
        View detailView = equipmentScreen.detailView;
        if (detailView == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityDestroyed(activity);
            return;
        }
        detailView.setVisibility(View.VISIBLE);
        TextView titleView = equipmentScreen.titleView;
        if (titleView == null) {
            Activity activity = new Activity();
            new LifecycleHelper().onActivityStopped(activity);
            return;
        }
        titleView.setText("Equipment");
        // listVisible is cleared before refresh runs, so the screen's state already says detail
        // mode when it refreshes.
        equipmentScreen.listVisible = false;
        if (equipmentScreen == null) {
            new LinearLayoutManager()._͎̜̠();
            return;
        }
        equipmentScreen.refresh();
    }
}
