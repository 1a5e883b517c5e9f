/*
 * When a dialog is cancelled, sends one OutgoingPacket built from the stored id and value, with
 * false as its third argument, over the shared ClientMain connection.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelHandler2 implements DialogInterface.OnCancelListener {

    public final int id;
    public final int value;

    public CancelHandler2(int id, int value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        ConnectionThread connection = ClientMain.connection;
        connection.send(new OutgoingPacket(id, value, false));
    }
}
