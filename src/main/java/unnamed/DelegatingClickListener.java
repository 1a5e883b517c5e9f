/*
 * On click, hides its action target, then asks the HUD controller to update.
 */
package unnamed;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final ActionTarget actionTarget;

    public DelegatingClickListener(ActionTarget actionTarget) {
        this.actionTarget = actionTarget;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity action = this.actionTarget;
        if (action == null) {
            ErrorHandler errHand = new ErrorHandler();
            errHand.handle();
        } else {
            action.hide();
            // The same local is reused to hold the HUD controller, which is also a BaseActivity,
            // so hide and update run through one variable.
            action = ClientMain.activity.hud.controller;
            if (action == null) {
                (new StateHelper()).isStateful();
            } else {
                action.update();
            }
        }
    }
}
