package unnamed;

import android.view.View;

/** The NPC dialog's "Next" (0x00B5): asks the NPC (0x00B9) for its next page; the page shown goes. */
public final class NpcTouchListener implements View.OnClickListener {
    public final NpcDialog dialog;

    public NpcTouchListener(NpcDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (ClientMain.connection != null) {
            ClientMain.connection.send(new OutgoingPacket2(dialog.slot, 24));
        }
        dialog.textView.setText("");
        dialog.button.setVisibility(View.INVISIBLE);
    }
}
