package unnamed;

import android.view.View;

/** The NPC buy/sell choice's Buy: asks the dialog's NPC for its goods (0x00C5 npc, 0), then removes the choice. */
public final class RemoveViewClickListener implements View.OnClickListener {
    public final NpcBuySellDialog dialog;

    public RemoveViewClickListener(NpcBuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.layout == null)
            return;
        ClientMain.connection.send(new ClientRequest(dialog.npcId, false, 9));
        ClientMain.activity.hud.hudLayer.removeView(dialog.layout);
    }
}
