/*
 * Handles a dialog cancel in one of two ways. If the instance was built with a short, it sends a
 * cancel command carrying that action id. If it was built with an int mode, it exits the process
 * or raises a lost-connection exception.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelActionListener implements DialogInterface.OnCancelListener {
    public static final CancelActionListener EXIT_WITH_ERROR = new CancelActionListener(0);
    public static final CancelActionListener EXIT_CLEAN = new CancelActionListener(1);
    public static final CancelActionListener THROW_DISCONNECT = new CancelActionListener(2);
    public static final CancelActionListener LISTENER_1 = EXIT_CLEAN, LISTENER_2 = THROW_DISCONNECT;
    public final int id;
    public final short actionId;

    public CancelActionListener(int i) {
        this.id = i;
        this.actionId = 0;
    }

    /**
     * The id of -1 routes onCancel to the command path; this overload is picked only when the
     * argument is typed short.
     */
    public CancelActionListener(short id) {
        this.id = -1;
        actionId = id;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.id < 0) {
            CommandMessage message = new CommandMessage(actionId, "cancel");
            ClientMain.connection.send(message);
            return;
        }
        switch (this.id) {
            case 0: {
                int status = GameActivity.status;
                System.exit(1);
                return;
            }
            case 1: {
                int status = GameActivity.status;
                System.exit(0);
                return;
            }
            default: {
                int status = GameActivity.status;
                // Mode 2, and any other non-negative id, reaches this branch, so the exception
                // propagates out of onCancel to the dialog's caller.
                throw new ConnectionLostException("Disconnected from master-server", false);
            }
        }
    }
}
