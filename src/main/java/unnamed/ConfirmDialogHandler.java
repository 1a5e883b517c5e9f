/*
 * Reads a confirmation request from a packet and, unless the handle flag is set, shows a yes/no
 * alert dialog on the main activity. The message is the received text in parentheses, followed by
 * entry 95 of the message table. The Yes, No and cancel listeners are all built with the received
 * type, so each answer can be matched to the request that raised it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.nio.ByteBuffer;

public final class ConfirmDialogHandler extends PacketHandler {
    /**
     * Builds the message as "(" + text + ") " + message 95, so a text "abc" shows as "(abc) "
     * followed by that table entry. If the message table is null, the method returns and no dialog
     * appears.
     */
    public static void showConfirmDialog(int type, String messageText) {
        StringBuilder stringBuilder = new StringBuilder();
        if (stringBuilder == null) {
            return;
        }
        stringBuilder.append("(");
        StringBuilder sb = stringBuilder;
        if (sb == null) {
            return;
        }
        stringBuilder.append(messageText);
        StringBuilder sb2 = stringBuilder;
        if (sb2 == null) {
            return;
        }
        stringBuilder.append(") ");
        MessageTableLoader messages = ClientMain.data.tables.messages;
        if (messages == null) {
            return;
        }
        String message = messages.getMessage(95);
        StringBuilder sb3 = stringBuilder;
        if (sb3 == null) {
            return;
        }
        StringBuilder append = stringBuilder.append(message);
        StringBuilder sb4 = stringBuilder;
        if (sb4 == null) {
            return;
        }
        String view = stringBuilder.toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        if (builder == null) {
            return;
        }
        // No title is set, so the dialog shows only the built message and the two buttons.
        AlertDialog.Builder builder2 = builder.setTitle((CharSequence) null);
        if (builder2 == null) {
            return;
        }
        AlertDialog.Builder builder3 = builder2.setMessage(view);
        DialogInterface.OnClickListener yesListener = new ChoiceDialogListener(type);
        if (builder3 == null) {
            return;
        }
        AlertDialog.Builder builder4 = builder3.setPositiveButton("Yes", yesListener);
        // The No listener gets the same type as Yes, plus an explicit false as its second
        // argument.
        DialogInterface.OnClickListener noListener = new ChoiceDialogListener(type, false);
        if (builder4 == null) {
            return;
        }
        AlertDialog.Builder builder5 = builder4.setNegativeButton("No", noListener);
        // Cancelling the dialog instead of pressing a button goes to its own listener, which also
        // carries the type.
        DialogInterface.OnCancelListener cancelListener = new CancelListener(type);
        if (builder5 == null) {
            return;
        }
        AlertDialog.Builder builder6 = builder5.setOnCancelListener(cancelListener);
        if (builder6 == null) {
            return;
        }
        AlertDialog alertDialog = builder6.show();
    }

    @Override // unnamed.PacketHandler
    public final void handle(ByteBuffer byteBuffer, int i, boolean z, int s) {
        // The packet id is set on every handle call, before any field is read.
        this.packetId = 710;
        if (byteBuffer == null) {
            return;
        }
        // Fields are read in a fixed order, an int and then a string, so this order must match the
        // packet layout.
        int type = byteBuffer.getInt();
        String messageText = ByteUtils.readString(byteBuffer, 24, 3);
        // When z is true, both fields have already been read but no dialog is shown.
        if (z) {
            return;
        }
        showConfirmDialog(type, messageText);
    }
}
