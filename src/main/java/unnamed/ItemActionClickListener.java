/*
 * Click handler that updates its target and then redraws the HUD, throwing NullPointerException
 * when either one is missing.
 */
package unnamed;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {

	public final ActionTarget target;

	public ItemActionClickListener(ActionTarget query) {
		this.target = query;
	}

	@Override
	public void onClick(View view) {
		if (target == null)
			throw new NullPointerException();
		// The update runs before the HUD check, so it still takes effect if that check throws.
		target.update();
		if (ClientMain.activity.hud == null)
			throw new NullPointerException();
		ClientMain.activity.hud.redraw();
	}
}
