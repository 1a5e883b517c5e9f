/*
 * Dialog click handler that sends a ClientRequest with code 0x14 and a null payload. The request
 * carries the id of the member held by the listener's owner, and it is sent the same way whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final LeaderChangeDialogListener listener;

    public DialogClickListener5(LeaderChangeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The connection is read from ClientMain at click time. The request is sent only if a
        // connection exists then.
        ConnectionThread connection = ClientMain.connection;
        LeaderChangeDialogListener listener = this.listener;
        ClientRequest request = new ClientRequest(
                listener.owner.member.id,
                0x14,
                null
        );
        if (connection == null) {
            new LinearLayoutManager()._̈͑̿();
        } else {
            connection.send(request);
        }
    }
}
