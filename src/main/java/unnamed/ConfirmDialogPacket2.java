/*
 * Handles incoming packet 362 by reading an int and a string, then showing a yes/no AlertDialog.
 * The message is the name in parentheses followed by message-table entry 378. The Yes, No and
 * cancel listeners are each given the int read first, so all three act on the same value. When err
 * is set, the fields are still read but no dialog is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class ConfirmDialogPacket2 extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int version, boolean err, int length) {
        // Set on every call, before any early return.
        this.packetId = 362;
        if (buffer == null) {
            new Container().run();
            return;
        }
        // Both fields are read before the err check, so the buffer is advanced past them whether
        // or not a dialog follows.
        int axis = buffer.getInt();
        String name = ByteUtils.readString(buffer, 24, 3);
        if (err)
            return;

        // The dialog is attached to the current ClientMain.activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        StringBuilder b = new StringBuilder();
        if (b == null) {
            new ErrorHandler().reportCode(-5);
            return;
        }
        b.append("(");
        if (b == null) {
            Bundle bundle = new Bundle();
            BundleHandler handler = new BundleHandler();
            handler.onCreate(bundle);
            return;
        }
        // Example: name "Bob" and entry 378 "Accept?" build the message "(Bob) Accept?".
        b.append(name);

        if (b == null) {
            new ErrorHandler().reportError();
            return;
        }
        b.append(") ");
        // If the message table is missing, the method returns without showing any dialog.
        MessageTableLoader messageTable = ClientMain.spriteLoader.data.messages;
        if (messageTable == null) {

            Bundle bundle = new Bundle();
            BundleHandler handler = new BundleHandler();
            handler.onCreate(bundle);
            return;
        }
        String base = messageTable.getString(378);
        if (b == null) {
            ActivityCallbacks callbacks = new ActivityCallbacks();
            callbacks.onActivityStarted(new Activity());
            return;
        }
        b.append(base);

        if (b == null) {
            new ViewHelper().setPivotX(3e-45F);
            return;
        }
        String msg = b.toString();
        if (builder == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        builder.setMessage(msg);
        // Yes, No and cancel each receive axis, so any outcome can be tied back to this packet.
        ConfirmClickListener2 confirm = new ConfirmClickListener2(axis);
        if (builder == null) {
            new ErrorReporter().report();
            return;
        }
        builder.setPositiveButton("Yes", confirm);
        DialogClickListener4 dismiss = new DialogClickListener4(axis);
        if (builder == null) {
            new ViewHelper().getPivotY();
            return;
        }
        builder.setNegativeButton("No", dismiss);
        CancelListener cancel = new CancelListener(axis);
        if (builder == null) {
            new PaintStyle().getStrokeColor();
            return;
        }
        builder.setOnCancelListener(cancel);
        if (builder == null) {

            new CacheCleaner().run();
            return;
        }
        // Builds and displays the dialog in one call; nothing after this waits for the user's
        // answer.
        builder.show();
    }


}
