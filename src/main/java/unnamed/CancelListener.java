package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int id;

    public CancelListener(int id) {
        this.id = id;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConnectionThread connection = ClientMain.connection;
        OutgoingPacket packet = new OutgoingPacket(this.id, false, 29);
        if (connection == null) {
            new ErrorHandler().handleError(-5, 6);
            return;
        }

        connection.send(packet);
    }
}
