package unnamed;

import android.view.View;

/** A button of the ability window (the selected character's): a deal asked of it (0xE4). */
public final class ItemListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public ItemListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAction(5);
        activity.updateSelection();
        if (activity.selectedActor != null) {
            // The name the trade window heads the other's side with (a deal asked of the player keeps the asker's).
            ClientMain.session.playerName = activity.selectedActor.sprite.getBattleSprite().name;
            ClientMain.connection.send(new DealRequest(activity.selectedActor.sprite.id));
        }
    }
}
