/*
 * On click, sends an ItemEvent over the shared connection with the activity's id, its points and
 * the item list adapter's items. It then resets the activity's selection and refreshes it.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ListSyncClickListener implements View.OnClickListener {
    public final ItemListActivity activity;
    public ListSyncClickListener(ItemListActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        ListView same = activity.itemList;
        ListView sell = activity.sellList;
        InventoryAdapter sameAdapter = (InventoryAdapter)same.getAdapter();
        InventoryAdapter sellAdapter = (InventoryAdapter)sell.getAdapter();

        // Nothing is sent or reset while the item list has no adapter yet.
        if (sameAdapter == null) {
            return;
        }

        ConnectionThread connection = ClientMain.connection;
        ItemEvent event = new ItemEvent(activity.id, activity.points, sameAdapter.items);
        connection.send(event);
        for (int i = 0; i < sellAdapter.items.size(); i++) {
            EntryWrapper update = sellAdapter.items.get(i).entry;
            update.value = sellAdapter.items.get(i).entry.value;
        }

        // Row, column and count all return to zero before refresh redraws the lists.
        activity.selectedRow = 0;
        activity.selectedColumn = 0;
        activity.selectedCount = 0;
        activity.refresh();
    }
}
