package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The magnifier's list: entries whose names share a prefix of the given length with the search. */
public final class ClickTargetAdapter extends BaseAdapter {
    public final int[] prefixLengths;
    public final EntryWrapper[] entries;

    public ClickTargetAdapter(int[] prefixLengths, EntryWrapper[] entries) {
        this.prefixLengths = prefixLengths;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return new ActionEvent(entries[position], position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        String name = entries[position].getName();
        int shared = Math.min(prefixLengths[position], name.length());
        text.setText(android.text.Html.fromHtml("<b>" + android.text.TextUtils.htmlEncode(name.substring(0, shared))
                + "</b>" + android.text.TextUtils.htmlEncode(name.substring(shared)), 0));
        return text;
    }
}
