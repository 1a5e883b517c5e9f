/*
 * Dialog button listener that sends a request with code 21 over the shared connection on any
 * button click; the request object is built even when there is no connection.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConnectionThread connection = ClientMain.connection;
        ClientRequest packet = new ClientRequest(21);
        if (connection != null) {
            connection.send(packet);
        } else {
            new FilterHelper().setEnabled(false);
        }
    }
}
