/*
 * Backs a list of autobuy rows built from a list of CounterItems. The constructor copies each
 * source item into a fresh CounterItem that carries the given disable flag. getView inflates a new
 * row layout on each call, passes the included sub-layout to item.event.bind, and wires the buy,
 * sell and view listeners. The "autobuy" preference picks the row style both when items are copied
 * and again in getView. A null source entry becomes a placeholder with a null entry, and getView
 * hides its buttons.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

import java.util.LinkedList;

import org.keplerproject.luajava.CPtr;

public final class AutobuyAdapter extends BaseAdapter {

	public LinkedList<CounterItem> items;

	public AutobuyAdapter(LinkedList<CounterItem> data, boolean disable) {
		items = new LinkedList<>();
		int x = 0;
		for (; x < data.size(); x++) {
			CounterItem item = data.get(x);
			CounterItem n;
			// With autobuy on, the copy leaves out stack, since getView calls setStack only on
			// locked rows.
			if (ClientMain.prefs.getBoolean("autobuy", false)) {
				if (item != null) {
					n = new CounterItem(item.event.entry, item.event.index, item.amount, disable);
				} else {
					n = new CounterItem(null, 0, 0, disable);
				}
			} else {
				if (item != null) {
					n = new CounterItem(item.event.entry, item.event.index, item.amount, item.stack, disable);
				} else {
					n = new CounterItem(null, 0, 0, 0, disable);
				}
			}
			items.add(x, n);
		}
	}

	public final int getCount() {
		if (items == null) {
			new PaintStyle().getStrokeAlpha();
			return 7;
		}
		return items.size();
	}

	public final Object getItem(int pos) {
		if (items == null) {
			new ViewAlphaHelper().setAlpha(Float.intBitsToFloat(0xFFFFFFFB));
			return new Object();
		}
		return items.get(pos);
	}
	
	public final long getItemId(int pos) {
		if (items == null) {
			new CPtr().equals(new Object());
			return -19231L;
		}
		return items.get(pos).event.index;
	}

	public final View getView(int i, View view, ViewGroup parent) {
		CounterItem item = items.get(i);
		// This is read again on each call, so a preference change shows on the next redraw, even
		// for items copied under the other setting.
		item.unlocked = ClientMain.prefs.getBoolean("autobuy", false);
		item.layout = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.open_autobuy_item);
		item.buyButton = item.layout.findViewById(R.id.button1);
		item.secondaryButton = item.layout.findViewById(R.id.button2);
		item.buyButton.setOnClickListener(item.buyListener);
		RelativeLayout layout = item.layout.findViewById(R.id.include1);
		item.event.bind(layout);
		if (!item.unlocked) {
			item.event.imageView.setVisibility(View.INVISIBLE);
			item.secondaryButton.setOnClickListener(item.sellListener);
		} else {
			item.secondaryButton.setVisibility(View.INVISIBLE);
		}
		// Empty slots show no buttons; filled ones show buy with its amount, plus sell with its
		// stack when the row is locked.
		if (item.event.entry == null) {
			if (!item.unlocked) {
				item.secondaryButton.setVisibility(View.INVISIBLE);
			}
			item.buyButton.setVisibility(View.INVISIBLE);
		} else {
			if (!item.unlocked) {
				item.secondaryButton.setVisibility(View.VISIBLE);
				item.setStack(item.stack);
			}
			item.buyButton.setVisibility(View.VISIBLE);
			item.setAmount(item.amount);
		}
		item.event.layout.setOnClickListener(item.viewListener);
		item.layout.setEnabled(!item.disabled);
		item.buyButton.setEnabled(!item.disabled);
		if (!item.unlocked) {
			item.secondaryButton.setEnabled(!item.disabled);
		}
		return item.layout;
	}
	
}
