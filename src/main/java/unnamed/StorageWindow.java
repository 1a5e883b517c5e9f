package unnamed;

import android.widget.GridView;

import com.arunafeltzro.andro.R;

import java.util.Map;

/**
 * The storage window (layout storage2, preloaded at start-up): SpellPacketHandler shows it on 0xF2 as
 * session.ui.baseActivity, fills SceneState.pendingEntries (0xF4 add, 0xF6 remove, 0xF8 close) and asks it to show
 * the changed item's kind (scrollTo). A tap takes the item back to the inventory; while it is open, inventory taps
 * store (hud.storage).
 */
public final class StorageWindow extends BaseActivity {
    public final GridView gridView;

    public StorageWindow() {
        super(R.layout.storage2);
        gridView = rootView.findViewById(R.id.gridView1);
        gridView.setOnItemClickListener((parent, view, position, id) -> ((ActionEvent) parent.getAdapter()
                .getItem(position)).dispatchAction(ItemAction.FROM_STORAGE_TO_INVENTORY, -1));
    }

    /** The storage's items changed (one of item kind {@code kind}): list them again. */
    public final void scrollTo(int kind) {
        refresh();
    }

    @Override
    public void onShown() {
        ClientMain.activity.hud.storage.setEnabled(true);
        // the inventory opens with it at the top left (0x00F2): the storage stands in the middle, beside it
        centerView();
        InventoryAdapter2 adapter = new InventoryAdapter2(4);
        Map<Integer, EntryWrapper> items = ClientMain.player.pendingEntries;
        adapter.items = new ActionEvent[items.size()];
        int row = 0;
        for (Map.Entry<Integer, EntryWrapper> item : items.entrySet()) {
            adapter.items[row++] = new ActionEvent(item.getValue(), item.getKey());
        }
        gridView.setAdapter(adapter);
    }

    @Override
    public void onHidden() {
        ClientMain.activity.hud.storage.setEnabled(false);
    }
}
