/*
 * Feeds a list view with ShortcutHolder entries read from the "shortcuts" preferences at
 * construction. getView inflates a fresh row on every call, binds the holder's text and listeners
 * to it, and disables the third button on the first row and the fourth on the last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.arunafeltzro.andro.R;

import java.util.LinkedList;

public final class ShortcutsAdapter extends BaseAdapter {

	public LinkedList<ShortcutHolder> items = new LinkedList<>();

	/**
	 * Reads indices 0, 1, 2 and onward, stopping at the first null, so stored entries 0, 1 and 3
	 * load only the first two.
	 */
	public ShortcutsAdapter() {
		int count = 0;
		for (; true; ++count) {
			String shortcut = ClientMain.prefs.getString("shortcuts", count);
			if (shortcut == null) {
				return;
			}
			items.add(new ShortcutHolder(this, shortcut));
		}
	}

	@Override
	public int getCount() {
		
		LinkedList<ShortcutHolder> items = this.items;
		if (items == null) {
			
			new TaskFactory().start();
			return 0;
			
		}
		
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		
		LinkedList<ShortcutHolder> items = this.items;
		if (items == null) {
			
			new ChatLogHelper().update();
			return new Object();
			
		}
		
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShortcutHolder holder = items.get(position);

		holder.layout = (RelativeLayout) LayoutInflater2.inflate(ClientMain.activity, R.layout.shortcuts_item);
		holder.editText = (EditText) holder.layout.findViewById(R.id.editText1);
		holder.button = (Button) holder.layout.findViewById(R.id.button1);
		holder.secondButton = (Button) holder.layout.findViewById(R.id.button2);
		holder.thirdButton = (Button) holder.layout.findViewById(R.id.button3);
		holder.fourthButton = (Button) holder.layout.findViewById(R.id.button4);

		// The text is set before the listener is attached, so filling the field does not fire
		// textListener.
		if (!holder.editText.getText().toString().equals(holder.text)) {
			holder.editText.setText(holder.text);
		}

		holder.editText.addTextChangedListener(holder.textListener);
		holder.button.setOnClickListener(holder.submitListener);
		holder.secondButton.setOnClickListener(holder.textHandler);

		if (holder.getPosition() == 0) {
			
			holder.thirdButton.setEnabled(false);

		}
		// A single-item list is both first and last, so both buttons are disabled.
		if (holder.getPosition() == holder.adapter.items.size() - 1) {
			
			holder.fourthButton.setEnabled(false);

		}

		return items.get(position).layout;
	}

}
