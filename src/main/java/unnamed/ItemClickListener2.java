package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ListPanel panel;

    public ItemClickListener2(ListPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.panel.selectedIndex = pos;
        this.panel.notifySelected();
    }
}
