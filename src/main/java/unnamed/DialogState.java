package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/** An NPC's menu (0x00B7) waiting for an answer: the dialog, the NPC to answer, and the windows of the talk. */
public final class DialogState implements DialogInterface.OnClickListener {
    public Dialog pendingDialog;
    public int code;
    public final Host host = new Host();

    public static final class Host {
        public BaseActivity primary;
        public BaseActivity secondary;
    }

    /** An item chosen: 0x00B8 with its number, counted from 1 (the cancel, CancelListener2, answers 255). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        pendingDialog = null;
        if (ClientMain.connection != null) {
            ClientMain.connection.send(new ClientRequest(code, (byte) (which + 1)));
        }
    }
}
