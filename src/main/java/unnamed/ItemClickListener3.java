package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener3 implements AdapterView.OnItemClickListener {
    public final InventoryPage page;

    // Keeps the page that receives the selection.
    public ItemClickListener3(InventoryPage page) {
        this.page = page;
    }

    // Selects the clicked position on the page.
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InventoryPage page = this.page;
        if (page == null) {
            new ViewHelper().setTranslateY(6.0E-45f);
            return;
        }
        page.handleItemClick(position);
    }
}
