/*
 * Handles a grid click by taking the array Select.select returns for the panel's items and the
 * clicked position. It shows that array in the panel's grid through a plain text ArrayAdapter,
 * then refreshes the panel.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {

	public final ListPanel panel;
	
	public GridItemClickListener(ListPanel panel) {
		this.panel = panel;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (panel == null) {
			new ErrorReporter().report();
			return;
		}
		GridItem[] items = (GridItem[]) Select.select(panel.getItems(), pos);
		final GridView grid = panel.grid;
		// ArrayAdapter shows each item's toString in the simple_list_item_1 text view.
		ArrayAdapter<GridItem> adapter = new ArrayAdapter<>(ClientMain.activity, android.R.layout.simple_list_item_1, items);
		if (grid == null) {
			new ActivityCallbacks2().onActivityPrePaused(new Activity());
			return;
		}
		grid.setAdapter(adapter);
		if (panel == null) {
			new StateHelper().mutate();
			return;
		}
		panel.refresh();
	}
	
}
