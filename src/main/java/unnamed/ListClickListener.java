package unnamed;

import android.view.View;

/** A button of the ability window: Show the actor's list (action 9). */
public final class ListClickListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ListClickListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(9);
    }
}
