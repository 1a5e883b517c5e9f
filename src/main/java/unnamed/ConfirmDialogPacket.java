/*
 * Shows a yes/no confirmation dialog for an incoming message that carries two integer ids and a
 * text. handle reads the two ints and then the string, stops before any UI work when isWrongState
 * is set, and fills message-table entry 819 with the text. It then builds an AlertDialog on
 * ClientMain.activity. The Yes, No and cancel paths each get their own listener holding both ids,
 * so whichever choice the user makes is tied to the same id pair.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class ConfirmDialogPacket extends PacketHandler
{
    @Override
    public void handle(final ByteBuffer buffer, final int packetSize, final boolean isWrongState, final int timeout) {
        // packetId is set first so it is recorded even when handling returns early.
        this.packetId = 519;
        if (buffer == null) {
            new ViewHelper().getPivotX();
            return;
        }
        // All fields are read before the isWrongState check, so the buffer is consumed in wire
        // order (firstId, secondId, text) even when the result is discarded.
        final int firstId = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().setPivotY(1e-44F);
            return;
        }
        final int secondId = buffer.getInt();
        final String text = ByteUtils.readString(buffer, 24, 3);
        if (isWrongState) {
            return;
        }
        final MessageTableLoader messageTable = ClientMain.registry.data.messageTable;
        if (messageTable == null) {
            final Bundle bundle = new Bundle();
            new BundleHandler().onCreate(bundle);
            return;
        }
        // String.format ignores extra arguments, so if entry 819 has no format specifier the text
        // is simply dropped from the message.
        final String message = String.format(messageTable.get(819), text);
        final AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
        if (builder == null) {
            final Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPostStarted(activity);
            return;
        }
        // A null title leaves the dialog with only the message body.
        final AlertDialog.Builder setTitle = builder.setTitle((CharSequence)null);
        if (setTitle == null) {
            new ComponentActivity().setContentView(5);
            return;
        }
        final AlertDialog.Builder setMessage = setTitle.setMessage((CharSequence)message);
        final ConfirmClickListener positiveListener = new ConfirmClickListener(firstId, secondId);
        if (setMessage == null) {
            final AllocSlot[] slots = new AllocSlot[1];
            new Allocator().allocate(slots, -6);
            return;
        }
        final AlertDialog.Builder setPositiveButton = setMessage.setPositiveButton((CharSequence)"Yes", positiveListener);
        final NegativeClickListener negativeListener = new NegativeClickListener(firstId, secondId);
        if (setPositiveButton == null) {
            new PaintStyle().getStrokeAlpha();
            return;
        }
        final AlertDialog.Builder setNegativeButton = setPositiveButton.setNegativeButton((CharSequence)"No", negativeListener);
        final CancelHandler2 cancelListener = new CancelHandler2(firstId, secondId);
        if (setNegativeButton == null) {
            final LayoutInput layoutInput = new LayoutInput();
            new LinearLayoutManager()._̧̞͝(layoutInput);
            return;
        }
        final AlertDialog.Builder setOnCancelListener = setNegativeButton.setOnCancelListener(cancelListener);
        if (setOnCancelListener == null) {
            new LinearLayoutManager()._̮̫̒();
            return;
        }
        // show() only displays the dialog; the three listeners act later, when the user picks Yes,
        // No or dismisses it.
        setOnCancelListener.show();
    }
}
