package unnamed;

import android.view.View;

/** A button of the ability window: Reset the chosen action (action 7). */
public final class ResetListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ResetListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(7);
    }
}
