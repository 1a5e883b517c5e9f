package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.ArrayList;

/** Shows a list of entries, one label a line. */
public final class EntryAdapter extends BaseAdapter {
    public final ArrayList<EntryWrapper> items;

    public EntryAdapter(ArrayList<EntryWrapper> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(items.get(position).getLabel());
        return view;
    }
}
