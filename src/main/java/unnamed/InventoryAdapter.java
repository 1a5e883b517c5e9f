/*
 * Supplies a list view with ListItem rows, each inflated from the inventory_item layout and filled
 * by ListItem.bind. The first constructor builds rows from parallel arrays of entries and amounts,
 * using index -1. The second takes another ListItem list, uses each price as the amount, and looks
 * up each index in the player's entries. The third builds rows from three parallel lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class InventoryAdapter extends BaseAdapter {
	
	public ArrayList<ListItem> items = new ArrayList<ListItem>();
	
	public InventoryAdapter(EntryWrapper[] wrappers, int[] amounts) {
		// amounts must be at least as long as wrappers, or an ArrayIndexOutOfBoundsException is
		// thrown.
		for(int i = 0;i < wrappers.length;i++) {
			items.add(
				new ListItem(wrappers[i], amounts[i], -1)
			);
		}
	}
	
	public InventoryAdapter(ArrayList<ListItem> list) {
		for(int i = 0;i < list.size();i++) {
			items.add(
				new ListItem(
				/* Target */ list.get(i).entry,
				/* Amount */ list.get(i).price,
				/* Index  */ mapTarget(list, i)
				)
			);
		}
	}
	
	public InventoryAdapter(ArrayList<EntryWrapper> items, ArrayList<Integer> params, ArrayList<Integer> amount) {
		// ListItem receives the amount before params, the reverse of this constructor's parameter
		// order. Both lists need at least items.size() elements.
		for(int i = 0;i < items.size();i++) {
			this.items.add(
				new ListItem(items.get(i), amount.get(i), params.get(i))
			);
		}
	}

	@Override
	public final int getCount() {
		if(items == null) {
			
			new ViewHelper().getScaleX();
			
			return -8;
		}
		
		return items.size();
	}

	@Override
	public final Object getItem(int location) {
		if(items == null) {
			
			new StateHelper().clearState();
			
			return new Object();
		}
		
		return items.get(location);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the row position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem listItem = items.get(position);
		
		Objects.requireNonNull(listItem);
		
		RelativeLayout view = (RelativeLayout)ClientMain
							  .activity.getLayoutInflater()
							  .inflate(R.layout.inventory_item, null);
		
		return listItem.bind(view, false);
	}
	
	/* 返回种类相同的第一个本地条目的键，找不到时为0 */
	private int mapTarget(
		ArrayList<ListItem> items, int index
	) {
		Map<Integer, EntryWrapper> refreshEntries = ClientMain.player.entries;
		EntryWrapper serverWrapper = items.get(index).entry;
		
		for(Map.Entry<Integer, EntryWrapper> entry : refreshEntries.entrySet()) {
			EntryWrapper localWrapper = entry.getValue();
			
			if(serverWrapper.typeId == localWrapper.typeId) {
				return entry.getKey();
			}
		}
		
		return 0;
	}
	
}
