/*
 * Handles a choice from a two-item party-member menu. Index 1 sends a leader-change request at
 * once. Index 0 first asks for confirmation in an AlertDialog built on the main activity, and its
 * Yes button is given a listener constructed from this one.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LeaderChangeDialogListener implements DialogInterface.OnClickListener {
    public final PartyDialogOwner owner;

    public LeaderChangeDialogListener(PartyDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 asks for confirmation, index 1 sends right away, and any other index is ignored.
        if (which != 0) {
            if (which != 1) {
                return;
            }

            ConnectionThread connection = ClientMain.connection;
            PartyDialogOwner.Member member = this.owner.member;
            // The request carries the member's id and name. If there is no active connection, it
            // is not sent.
            ClientRequest request = new ClientRequest(member.id, member.name);
            if (connection == null) {
                new VectorPath().getTrimPathStart();
                return;
            }

            connection.send(request);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);
            if (builder == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new LifecycleTracker().onActivitySaveInstanceState(activity, bundle);
                return;
            }

            // A null title leaves the dialog with only a message. The builder methods return the
            // same builder, so titled and builder are one object.
            AlertDialog.Builder titled = builder.setTitle(null);
            // For a member named X, the finished text is "Do you really want to change party
            // leadership to X ?", with a space before the question mark.
            StringBuilder message = LookupTables.createBuilder("Do you really want to change party leadership to ");
            String name = this.owner.member.name;
            if (message == null) {
                new ActorView().release();
                return;
            }

            message.append(name);
            if (message == null) {
                new LinearLayoutManager()._̈͑̿();
                return;
            }

            message.append(" ?");
            if (message == null) {
                new EventTracker().reset();
                return;
            }

            String text = message.toString();
            if (titled == null) {
                LayoutSpec spec = new LayoutSpec();
                new LinearLayoutManager()._ͩ̐ͪ(spec);
                return;
            }

            titled.setMessage(text);
            DialogClickListener5 confirmListener = new DialogClickListener5(this);
            if (builder == null) {
                new VectorGroup().getScaleY();
                return;
            }

            builder.setPositiveButton("Yes", confirmListener);
            if (builder == null) {
                new ByteSink().finalize();
                return;
            }

            // A null listener makes No just close the dialog, which AlertDialog does after any
            // button.
            builder.setNegativeButton("No", null);
            if (builder == null) {
                new AlphaNode().setAlpha(Float.intBitsToFloat(0xfffffff9));
            } else {
                builder.show();
            }
        }

    }
}
