package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The list of skills shown in the skill window, each row a skill (hotspot) with its name. */
public final class HotspotList extends BaseAdapter {
    public final Hotspot[] items;
    public final View.OnClickListener listener;

    public HotspotList(Hotspot[] items, View.OnClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return items[position].item.id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hotspot hotspot = items[position];
        if (hotspot.layout == null) {
            hotspot.layout = new RelativeLayout(parent.getContext());
            hotspot.layout.addView(new TextView(parent.getContext()));
            hotspot.layout.setOnClickListener(listener);
        }
        TextView text = (TextView) hotspot.layout.getChildAt(0);
        text.setText(hotspot.flag > 0 ? hotspot.name + " Lv " + hotspot.flag : hotspot.name);
        return hotspot.layout;
    }
}
