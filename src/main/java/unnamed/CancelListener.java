/*
 * Sends a packet carrying the stored id when a dialog is cancelled, and hides the ability activity
 * when a view is clicked. Each constructor fills one role and leaves the other field at zero or
 * null.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class CancelListener implements DialogInterface.OnCancelListener, View.OnClickListener {
    public final int id;
    public final AbilityActivity activity;

    public CancelListener(int id) {
        this.id = id;
        this.activity = null;
    }

    // The cancel button of the ability window closes it.
    public CancelListener(AbilityActivity activity) {
        this.id = 0;
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConnectionThread connection = ClientMain.connection;
        OutgoingPacket packet = new OutgoingPacket(this.id, false, 29);
        // The packet is built first, but with no connection the error handler runs instead and
        // nothing is sent.
        if (connection == null) {
            new ErrorHandler().handleError(-5, 6);
            return;
        }

        connection.send(packet);
    }

    @Override
    public void onClick(View view) {
        activity.hide();
    }
}
