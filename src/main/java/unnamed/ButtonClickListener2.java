/*
 * On a click, copies each panel entry into three parallel arrays of item id, count and flag, and
 * sums unit size times count into a total capped at the configured maximum. It sends all of it as
 * one ShortArrayPacket over the shared connection, then refreshes the panel.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
	public final ListPanel panel;
	
	public ButtonClickListener2(ListPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		ListPanel vi = this.panel;
		
		if(vi == null) {
			ByteUtils utils = new ByteUtils();
			utils.clear();
			return;
		}
		
		ListEntry[] entries = vi.getEntries();
		int[] ids = new int[entries.length];
		int[] qtys = new int[entries.length];
		int[] ranks = new int[entries.length];
		int total = 0;
		
		for (int i = 0; i < entries.length; ++i) {
			ids[i] = entries[i].itemId;
			qtys[i] = entries[i].count;
			ranks[i] = entries[i].flag;
			// Each entry adds unitSize × count, so entries (10, 3) and (5, 2) give 30 + 10 = 40.
			total += entries[i].unitSize * entries[i].count;
		}
		// With maxTotal 30, that total of 40 is sent as 30.
		total = Math.min(ClientMain.settings.limits.maxTotal, total);
		
		ConnectionThread connection = ClientMain.connection;
		ShortArrayPacket moveItemPacket = new ShortArrayPacket(ids, qtys, ranks, total);
		
		if(connection == null) {
			Bundle savedInstanceState = new Bundle();
			Activity activity = new Activity();
			ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
			callbacks2.onActivityPostCreated(activity, savedInstanceState);
			return;
		}
		
		connection.send(moveItemPacket);
		
		if(vi == null) {
			StrokePath path = new StrokePath();
			path.getStrokeAlpha();
			return;
		}
		
		vi.refresh();
	}
}
