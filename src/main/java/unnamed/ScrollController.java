package unnamed;

import android.widget.ListView;

/** Scrolls the chat list to a line. */
public final class ScrollController {
    public ListView list;

    public final void scrollTo(int position) {
        if (list != null) {
            list.setSelection(position);
        }
    }
}
