package unnamed;

import android.content.DialogInterface;

/** A confirmation dismissed: sends the refusal (0x208 with 0). */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final int index;

    public CancelDialogListener(int type, int index) {
        this.type = type;
        this.index = index;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ClientMain.connection.send(new OutgoingPacket(type, index, false));
    }
}
