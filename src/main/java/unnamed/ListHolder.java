package unnamed;

import android.widget.AdapterView;
import android.widget.ListView;

/** A list window: its list view, and the binder that fills it when a page arrives. */
public final class ListHolder {
    public ListView view;
    public AdapterView<?> adapterView;
    public ViewBinder binder;

    // Shows the page the binder holds.
    public final void apply() {
        adapterView = view;
        if (binder != null && view != null) {
            view.invalidateViews();
        }
    }
}
