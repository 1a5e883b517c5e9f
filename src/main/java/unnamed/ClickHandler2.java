/*
 * Click listener that refreshes its activity, then starts the friends-list activity held by the
 * client HUD. A null at either step ends the handler after a placeholder call.
 */
package unnamed;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {

    public final AbilityActivity activity;

    public ClickHandler2(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity act = this.activity;
        if (act == null) {
            new PlaceholderView().getPivotX();
            return;
        }
        act.refresh();
        BaseActivity current = ClientMain.activity.hud.friendsList;
        if (current == null) {
            new PaintStyle().getStrokeWidth();
            return;
        }
        current.start();
    }
}
