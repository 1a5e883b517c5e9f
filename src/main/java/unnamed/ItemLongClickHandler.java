package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** A long press on a game menu entry runs it at once. */
public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    public final GameMenuFragment menu;

    public ItemLongClickHandler(GameMenuFragment menu) {
        this.menu = menu;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        menu.handleAction(((GameMenuItem) parent.getItemAtPosition(position)).id);
        return true;
    }
}
