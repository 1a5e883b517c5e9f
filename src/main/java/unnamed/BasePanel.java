package unnamed;

import android.view.View;

/** A panel that can redraw itself. */
public class BasePanel {
    public View view;

    public void refresh() {
        if (view != null) {
            view.invalidate();
        }
    }
}
