package unnamed;

import android.content.DialogInterface;

/**
 * Dialog cancel handler: ids 0 to 2 exit the process or report the lost connection (the
 * start-up error dialogs), any other sends "cancel" for the menu action given.
 */
public final class CancelActionListener implements DialogInterface.OnCancelListener {
    public static final CancelActionListener LISTENER_0 = new CancelActionListener(0);
    public static final CancelActionListener LISTENER_1 = new CancelActionListener(1);
    public static final CancelActionListener LISTENER_2 = new CancelActionListener(2);
    public final int id;
    public final short actionId;

    public CancelActionListener(int i) {
        this.id = i;
        this.actionId = 0;
    }

    public CancelActionListener(short id) {
        this.id = -1;
        actionId = id;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.id) {
            case -1: {
                CommandMessage message = new CommandMessage(actionId, "cancel");
                ClientMain.connection.send(message);
                return;
            }
            case 0: {
                int status = GameActivity.status;
                // Cancelling the error dialog ends the process with status 1.
                System.exit(1);
                return;
            }
            case 1: {
                int status = GameActivity.status;
                System.exit(0);
                return;
            }
            // Any other id throws instead of exiting, so the caller sees a lost connection.
            default: {
                int status = GameActivity.status;
                throw new ConnectionLostException("Disconnected from master-server", false);
            }
        }
    }
}
