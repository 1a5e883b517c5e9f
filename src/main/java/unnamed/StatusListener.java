package unnamed;

import android.view.View;

/** A button of the ability window: Show the selected actor's status (action 4). */
public final class StatusListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public StatusListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(4);
    }
}
