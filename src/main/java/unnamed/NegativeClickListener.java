package unnamed;

import android.content.DialogInterface;

/** "No" to a confirmation: sends the refusal (0x208 with 0). */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final int index;

    public NegativeClickListener(int type, int index) {
        this.type = type;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClientMain.connection.send(new OutgoingPacket(type, index, false));
    }
}
