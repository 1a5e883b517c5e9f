package unnamed;

import android.view.View;

/** The NPC dialog's "Close" (0x00B6): ends the talk (0x0146) and takes the dialog away. */
public final class NpcClickListener implements View.OnClickListener {
    public final NpcDialog dialog;

    public NpcClickListener(NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (ClientMain.connection != null) {
            ClientMain.connection.send(new OutgoingPacket2(dialog.slot, 23));
        }
        dialog.hide();
    }
}
