package unnamed;

import android.view.View;
import android.widget.TextView;

/** The equipment window: a list of items and an item's details, one shown at a time. */
public final class EquipmentScreen {
    public View listView;
    public View detailView;
    public TextView titleView;
    public boolean listVisible = true;

    // Shows the list or the details, whichever listVisible says.
    public final void refresh() {
        listView.setVisibility(listVisible ? View.VISIBLE : View.INVISIBLE);
        detailView.setVisibility(listVisible ? View.INVISIBLE : View.VISIBLE);
    }
}
