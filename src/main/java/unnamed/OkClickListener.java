/*
 * Handles the confirm button of a dialog for the pending scene prompt. It marks the prompt
 * confirmed, hides and updates the player's HUD, sends a ClientRequest on the open connection, and
 * then drops the pending entry.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public final class OkClickListener implements DialogInterface.OnClickListener {
    public final InputDialog2 input;
    public final EditText field;

    public OkClickListener() {
        this(null, null);
    }

    // The OK button of a text input dialog: the dialog keeps the text typed.
    public OkClickListener(InputDialog2 input, EditText field) {
        this.input = input;
        this.field = field;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (input != null) {
            input.text = field.getText().toString();
            return;
        }
        Summon mercenary = ClientMain.player.mercenary;
        if (mercenary != null) mercenary.visible = false;
        if (mercenary == null) {
            new ViewHelper2().release();
            return;
        }
        mercenary.request(6, -1);
        ConnectionThread connectionThread = ClientMain.connection;
        ClientRequest clientResponse = new ClientRequest();
        if (connectionThread == null) {
            new ViewHelper().setScaleX(1.0E-44f);
            return;
        }
        connectionThread.send(clientResponse);
        // The pending entry is cleared only after the request has been handed to the connection.
        ClientMain.player.pending = null;
    }
}
