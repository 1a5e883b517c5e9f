/*
 * List adapter that shows one radio-button row per entry of the player's cells, labelled with a
 * name looked up by cell id and checked when that cell is online. The item array is sized and
 * filled once in the constructor, so a later change in the number of cells is not picked up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

public final class FriendsAdapter extends BaseAdapter {

    public FriendItem[] items;

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int i) {
        return items[i];
    }

    @Override
    public final long getItemId(int i) {
        // Row ids are the cell ids, not positions.
        return items[i].cell.id;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new friends_item layout is inflated on each call and kept on the item, together with
        // its radio button.
        items[i].root = (RelativeLayout)LayoutInflater2.inflate(ClientMain.activity, R.layout.friends_item);

        var item = items[i];

        RadioButton switch_ = ((RadioButton) items[i].root.findViewById(R.id.radioButton1));
        item.radioButton = switch_;


        // The names map is keyed by the cell id.
        String name = ClientMain.data.names.names.get(items[i].cell.id);

        item.radioButton.setText(name);
        item.radioButton.setChecked(item.cell.online);

        return items[i].root;
    }

    public FriendsAdapter() {
        items = new FriendItem[ClientMain.player.cells.length];

        var cells = ClientMain.player.cells;

        for (int i = 0; i < cells.length; i++) {
            items[i] = new FriendItem(cells[i]);
        }
    }
}
