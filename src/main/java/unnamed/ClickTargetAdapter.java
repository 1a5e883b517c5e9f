package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The magnifier's list: the items offered, each picked as its inventory index (the list's own place when none is given). */
public final class ClickTargetAdapter extends BaseAdapter {
    public final int[] indices;
    public final EntryWrapper[] entries;

    public ClickTargetAdapter(int[] indices, EntryWrapper[] entries) {
        this.indices = indices;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return new ActionEvent(entries[position], indices == null ? position : indices[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        text.setText(entries[position].getName());
        return text;
    }
}
