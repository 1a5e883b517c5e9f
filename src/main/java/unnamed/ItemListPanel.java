package unnamed;

import android.widget.ListView;

/** A panel with a list of items. */
public final class ItemListPanel {
    public ListView listView;
}
