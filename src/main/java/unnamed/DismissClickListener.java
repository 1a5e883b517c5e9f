/*
 * Handles clicks on a dialog's buttons, with the mode fixed at construction. Mode 0 dismisses the
 * holder's dialog and then sends Command(1). Mode 1 only dismisses it. Any other mode first sends
 * OutgoingPacket(10) and then dismisses the dialog. Both sending modes skip their second step when
 * the first step's object is missing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1, including negatives, take the default branch.
     */
    public final int mode;

    public final DialogHolder holder;

    public DismissClickListener(DialogHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DialogHolder dialogHolder = this.holder;

                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    new ErrorHandler().failStatus(4);
                    // Leaving here also skips the send, so in mode 0 a missing dialog means no
                    // command goes out.
                    break;
                }

                ConnectionThread connectionThread = ClientMain.connection;
                Command command = new Command(1);
                if (connectionThread != null) {
                    connectionThread.send(command);
                } else {
                    new LinearLayoutManager()._͈̤̝(false);
                }
                break;
            }
            case 1: {
                DialogHolder dialogHolder = this.holder;

                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    new ByteUtils().reset();
                }
                break;
            }
            default:
                DialogHolder dialogHolder = this.holder;
                // A null holder throws NullPointerException before anything is sent. Modes 0 and 1
                // would fail on the field read instead.
                Objects.requireNonNull(dialogHolder);
                ConnectionThread connectionThread = ClientMain.connection;
                OutgoingPacket packet = new OutgoingPacket(10);
                if (connectionThread != null) {
                    connectionThread.send(packet);
                } else {

                    new ActivityCallbacks2().onActivityStopped(new Activity());
                    // With no connection, the packet is not sent and the dialog stays open.
                    break;
                }

                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {

                    new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(-4));
                }
                break;
        }
    }
}
