package unnamed;

import android.widget.ArrayAdapter;
import android.widget.GridView;

/** A panel with a grid of items and a list of entries to send, and a selected row. */
public final class ListPanel {
    public GridView grid;
    public GridItem[] items = new GridItem[0];
    public ListEntry[] entries = new ListEntry[0];
    public int selectedIndex = -1;

    public final GridItem[] getItems() {
        return items;
    }

    public final ListEntry[] getEntries() {
        return entries;
    }

    public final void notifySelected() {
        if (grid != null) {
            grid.setSelection(selectedIndex);
        }
    }

    public final void refresh() {
        if (grid != null) {
            grid.setAdapter(new ArrayAdapter<>(grid.getContext(), android.R.layout.simple_list_item_1, items));
        }
    }
}
