package unnamed;

import android.view.View;

/** A window that can redraw itself. */
public final class RefreshableWindow {
    public View view;

    public final void refresh() {
        if (view != null) {
            view.invalidate();
        }
    }
}
