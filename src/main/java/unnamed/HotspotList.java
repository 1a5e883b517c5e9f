package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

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

    // A row of skills_entry: the name, the level, and a + (shown when the skill can be raised) that sends 0x0112.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hotspot hotspot = items[position];
        if (hotspot.layout == null) {
            hotspot.layout = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.skills_entry);
            hotspot.layout.setOnClickListener(listener);
            hotspot.layout.findViewById(R.id.button1).setOnClickListener(
                    view -> ClientMain.connection.send(new OutgoingPacket2(hotspot.item.id, 27)));
        }
        ((TextView) hotspot.layout.findViewById(R.id.textView1)).setText(hotspot.name);
        ((TextView) hotspot.layout.findViewById(R.id.textView2)).setText("Lv " + hotspot.item.value);
        hotspot.layout.findViewById(R.id.button1).setVisibility(hotspot.flag > 0 ? View.VISIBLE : View.GONE);
        return hotspot.layout;
    }
}
