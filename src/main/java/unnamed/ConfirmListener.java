package unnamed;

import android.view.View;

/** A button of the ability window: Confirm the chosen action (action 6). */
public final class ConfirmListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ConfirmListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(6);
    }
}
