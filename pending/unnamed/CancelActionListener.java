package unnamed;

import android.content.DialogInterface;

public final class CancelActionListener implements DialogInterface.OnCancelListener {
    public final short actionId;

    @Override
    public final void onCancel(DialogInterface dialog) {
        CommandMessage message = new CommandMessage(actionId, "cancel");
        ClientMain.connection.send(message);
    }

    public CancelActionListener(short id) {
        actionId = id;
    }
}
