/*
 * Dialog click listener that, on any button, builds an OutgoingPacket from the code given at
 * construction, with true and 29 as its other arguments, and sends it over the shared connection
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final int code;

    public ConfirmClickListener2(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int choice = this.code;
        ConnectionThread connectionThread = ClientMain.connection;
        OutgoingPacket packet = new OutgoingPacket(choice, true, 29);
        if (connectionThread == null) {
            new ChatLogHelper().flush();
        } else {
            connectionThread.send(packet);
        }
    }
}
