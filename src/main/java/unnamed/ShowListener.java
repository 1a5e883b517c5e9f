package unnamed;

import android.view.View;

/**
 * Button05 of the ability window, the guild button, enabled while the player is in a guild (player.mode, the guild id
 * of 0x016C) or the inventory holds item 714 (the guild founding item, AbilityActivity.updateButtons): in a guild it
 * shows the guild window, otherwise it asks the new guild's name (its InputDialog, GuildNameClickListener sends it).
 */
public final class ShowListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ShowListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClientMain.player.mode != 0) {
            ClientMain.activity.hud.guildPager.show();
        } else {
            activity.inputDialog.show();
        }
    }
}
