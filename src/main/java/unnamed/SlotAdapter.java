package unnamed;

import android.view.View;

/** The character select's slot view (SlotTask refreshes it). */
public final class SlotAdapter {
    public View The;

    public final void refresh() {
        if (The != null) {
            The.invalidate();
        }
    }
}
