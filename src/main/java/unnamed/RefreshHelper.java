package unnamed;

import android.view.View;

/** Redraws the view it is given. */
public final class RefreshHelper {
    public View view;

    public final void refresh() {
        if (view != null) {
            view.invalidate();
        }
    }
}
