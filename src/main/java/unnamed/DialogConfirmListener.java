package unnamed;

import android.content.DialogInterface;

/** Accepts a deal asked of the player (0xE6: answer 3); DialogClickListener7 refuses it. */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClientMain.connection.send(new CommandMessage(true));
    }
}
