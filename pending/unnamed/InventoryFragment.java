package unnamed;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;

/** The inventory window of the HUD (made at startup step 4): the entries it lists. */
public final class InventoryFragment extends BaseActivity {
    public final ArrayList<EntryWrapper> entries = new ArrayList<>();

    public InventoryFragment() {
        super(R.layout.inventory2);
    }

    public final void add(EntryWrapper entry) {
        entries.add(entry);
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onHidden() {
    }
}
