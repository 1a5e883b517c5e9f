/*
 * Handles packet 369, which carries an actor id and a string. It builds the text "(" + string +
 * ")" directly followed by message 394 from the message table. It then shows a two-button alert
 * dialog on ClientMain.activity. The Yes, No and cancel listeners each get the same actor id, so
 * whichever response the user gives can be tied back to that actor. The whole payload is read
 * before the disconnected check.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class DialogHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int reserved, boolean disconnected, int extra) {
        packetId = 369;

        if (data == null) {
            Object object = new Object();
            ObjectHolder<Object> holder = new ObjectHolder<Object>();
            holder.hold(object);
            return;
        }
        // The actor id must be read before the string to match the payload layout; both reads
        // happen even when disconnected.
        final int actorId = data.getInt();
        final String message = ByteUtils.readString(data, 24, 3);
        if (disconnected) {
            return;
        }

        // The builder is bound to the shared game activity, so the dialog appears over it.
        AlertDialog.Builder dlg = new AlertDialog.Builder(ClientMain.activity);
        StringBuilder sb = new StringBuilder();
        if (sb == null) {
            ActorView view = new ActorView();
            view.setSlot(-(1<<1));
            return;
        }
        sb.append("(");

        if (sb == null) {
            new ByteUtils().flush();
            return;
        }
        // For a string "abc", the text so far is "(abc".
        sb.append(message);

        if (sb == null) {
            ByteUtils utils = new ByteUtils();
            utils.release();
            return;
        }
        sb.append(")");

        MessageTableLoader messages = ClientMain.data.tables.messages;
        if (messages == null) {
            byte[] b1 = new byte[1];
            new ByteHelper().fill(b1);
            return;
        }
        final String str = messages.getMessage(394);

        if (sb == null) {
            int[] newArrayInt = new int[7];
            LayoutHelper2 helper = new LayoutHelper2();
            LinearLayoutManager manager = new LinearLayoutManager();
            manager._̾͋ͩ(helper, newArrayInt);
            return;
        }
        // No separator is added, so "(abc)" is followed immediately by the table text.
        sb.append(str);

        if (sb == null) {
            ActivityCallbacks callbacks = new ActivityCallbacks();
            callbacks.onActivityStarted(new Activity());
            return;
        }
        final String text = sb.toString();

        if (dlg == null) {
            InputFilter[] newArrayFilter = new InputFilter[7];
            new FilterHelper().apply(newArrayFilter);
            return;
        }
        dlg.setMessage(text);

        // Each listener is built with the same actor id, so all three outcomes refer to the same
        // actor.
        PositiveListener listener1 = new PositiveListener(actorId);
        if (dlg == null) {
            Object o = new Object();
            new ObjectHolder<Object>().hold(o);
            return;
        }
        dlg.setPositiveButton("Yes", listener1);

        NegativeListener listener2 = new NegativeListener(actorId);
        if (dlg == null) {
            new PaintStyle().getTrimPathEnd();
            return;
        }
        dlg.setNegativeButton("No", listener2);

        CancelListener listener3 = new CancelListener(actorId);
        if (dlg == null) {
            new LayoutHelper().mutate();
            return;
        }
        // A cancel, such as a back press, goes to its own listener rather than to the No listener.
        dlg.setOnCancelListener(listener3);
        // Shown only after the message, both buttons and the cancel listener are all set on the
        // builder.
        dlg.show();
    }
}
