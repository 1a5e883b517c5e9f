/*
 * On click, sends a request for the dialog's NPC over the client connection, then removes the
 * dialog panel from the activity's container.
 */
package unnamed;

import android.view.View;

public final class SellClickListener
        implements View.OnClickListener {
    public final NpcBuySellDialog dialog;

    public SellClickListener(NpcBuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The panel's context is the only route to the activity, so nothing is sent without it.
        if (dialog.layout == null)
            return;

        GameActivity activity = ((GameActivity) dialog.layout.getContext());
        ClientMain.connection.send(
                new ClientRequest(dialog.npcId, true, 9)
        );
        activity.hud.hudLayer.removeView(dialog.layout);
    }
}
