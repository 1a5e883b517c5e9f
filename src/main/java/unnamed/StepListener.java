package unnamed;

import android.view.View;

/** A button of the ability window: Step toward the selected actor (action 1). */
public final class StepListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public StepListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(1);
    }
}
