package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * A button of the ability window: Invite. In a party, the selected character is invited (0xFC) and the party window
 * (hud.connection) shown; out of one, it asks first whether to make one (DialogClickListener2 then opens the party
 * settings window).
 */
public final class PartyInviteListener implements View.OnClickListener {
    public final AbilityActivity activity;

    public PartyInviteListener(AbilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClientMain.player.isReady()) {
            if (activity.selectedActor != null) {
                ClientMain.connection.send(new ClientRequest(activity.selectedActor.sprite.id, 17, null));
            }
            activity.hide();
            ClientMain.activity.hud.connection.enable();
            return;
        }
        new AlertDialog.Builder(ClientMain.activity).setMessage("Make a party?")
                .setPositiveButton("OK", new DialogClickListener2(this)).setNegativeButton("Cancel", null).show();
    }
}
