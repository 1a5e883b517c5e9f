/*
 * Sends whatever text is in the dialog's EditText to the server as a ClientRequest when a dialog
 * button is clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {

    public final EditText editText;

    public InputDialogClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text;
        if (editText == null) {
            new ByteHelper().clear();
            return;
        } else {
            Editable editable = editText.getText();
            if (editable == null) {
                new PaintStyle().getStrokeWidth();
                return;
            } else {
                text = editable.toString();
                // The connection is read once into a local, so the null test and the send use the
                // same object.
                ConnectionThread connection = ClientMain.connection;
                ClientRequest request = new ClientRequest(text, 0);
                if (connection == null) {
                    new ChatLogHelper().flush();
                } else {
                    connection.send(request);
                }
            }
        }
    }
}
