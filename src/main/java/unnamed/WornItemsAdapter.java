package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/** The equipment window's list: the inventory's items that are worn (the equip answer set where); a tap takes one off. */
public final class WornItemsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public final ArrayList<ActionEvent> items = new ArrayList<>();

    public WornItemsAdapter() {
        for (Map.Entry<Integer, EntryWrapper> entry : ClientMain.player.entries.entrySet()) {
            if (entry.getValue().effectId != 0) {
                items.add(new ActionEvent(entry.getValue(), entry.getKey()));
            }
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return items.get(position).entry.id;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        return items.get(position).createView();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClientMain.connection.send(new TakeOffPacket((short) items.get(position).index));
    }
}
