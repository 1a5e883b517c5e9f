package unnamed;

import android.view.View;

/** A button of the ability window: Open a deal with the selected actor (action 5). */
public final class ItemListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ItemListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(5);
    }
}
