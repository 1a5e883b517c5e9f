package unnamed;

import android.view.View;

/**
 * Button05 of the ability window, enabled only while the inventory holds item 714 (the guild founding item,
 * AbilityActivity.updateButtons): asks the new guild's name (its InputDialog, GuildNameClickListener sends it).
 */
public final class ShowListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ShowListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputDialog.show();
    }
}
