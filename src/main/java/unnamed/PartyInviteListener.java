package unnamed;

import android.view.View;

/** A button of the ability window: Invite the selected actor to the party (asks first) (action 3). */
public final class PartyInviteListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public PartyInviteListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(3);
    }
}
