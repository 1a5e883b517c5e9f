package unnamed;

import android.view.View;

/** A button of the ability window: Open the skill list for the selected actor (action 2). */
public final class SkillListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public SkillListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(2);
    }
}
