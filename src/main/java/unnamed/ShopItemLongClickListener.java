/*
 * On a long press of a shop list row, looks up that row's holder in the adapter's items array. It
 * dispatches the holder's entry through the HUD dispatcher, then closes the dispatcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ShopItemLongClickListener implements AdapterView.OnItemLongClickListener {
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GameActivity ui = (GameActivity) view.getContext();
        Dispatcher hud = ui.hud.dispatcher;
        ItemAdapter itemAdapter = (ItemAdapter) parent.getAdapter();
        ShopItemHolder item = itemAdapter.items[position];
        EntryWrapper entry = item.entry;
        hud.dispatch(entry);
        ui.hud.dispatcher.close();
        // Returning true marks the long press as consumed.
        return true;
    }
}
