package unnamed;

import android.widget.ListView;

/** A window with a list of items; select() marks the item picked, handle() acts on a source. */
public final class ItemHandler {
    public ListView listView;
    public ListItem selected;
    public ItemSource source;

    public final void select(ListItem item) {
        selected = item;
    }

    public final void handle(ItemSource source) {
        this.source = source;
    }
}
