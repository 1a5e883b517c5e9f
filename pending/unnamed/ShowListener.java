package unnamed;

import android.view.View;

/** A button of the ability window: Show the actor's details (action 8). */
public final class ShowListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ShowListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(8);
    }
}
