package unnamed;

import android.view.View;

public final class InventoryRefresher {
    public View view;

    public void refresh() { if (view != null) view.invalidate(); }
}
