package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arunafeltzro.andro.R;

/** A list adapter over menu rows, shop items, or item records, each shown in its own row view. */
public final class ItemAdapter extends BaseAdapter {
    public final Object[] rows;
    public ShopItemHolder[] items;

    public ItemAdapter(GameMenuItem[] rows) {
        this.rows = rows;
    }

    public ItemAdapter(ShopItemHolder[] items) {
        this.rows = items;
        this.items = items;
    }

    public ItemAdapter(ItemWrapper[] rows) {
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows[position];
        if (row instanceof MenuItemBase) {
            MenuItemBase item = (MenuItemBase) row;
            item.bind();
            return item.itemView;
        }
        if (row instanceof ShopItemHolder) {
            ShopItemHolder holder = (ShopItemHolder) row;
            // The holder keeps its row (a pick rebinds it in place): the row is made once.
            holder.bind(holder.root != null ? holder.root : (RelativeLayout) LayoutInflater2.inflate(parent.getContext(), R.layout.npcshop_item));
            return holder.root;
        }
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        text.setText(String.valueOf(row));
        return text;
    }
}
