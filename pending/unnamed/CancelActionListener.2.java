package unnamed;

import android.content.DialogInterface;

/**
 * Dialog cancel handler with three fixed behaviours chosen by id.
 */
public final class CancelActionListener implements DialogInterface.OnCancelListener {
    public static final CancelActionListener EXIT_WITH_ERROR = new CancelActionListener(0);
    public static final CancelActionListener EXIT_CLEAN = new CancelActionListener(1);
    public static final CancelActionListener THROW_DISCONNECT = new CancelActionListener(2);
    public final int id;

    public CancelActionListener(int i) {
        this.id = i;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.id) {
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
            // Any id other than 0 or 1 throws instead of exiting, so the caller sees a lost
            // connection.
            default: {
                int status = GameActivity.status;
                throw new ConnectionLostException("Disconnected from master-server", false);
            }
        }
    }
}
