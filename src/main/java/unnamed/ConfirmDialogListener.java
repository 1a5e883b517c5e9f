/*
 * On any button press it sends packet code 27 with the party leader's id over the shared
 * connection; the button index is ignored. If there is no connection, nothing is sent.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final PartyOwner owner;

    public ConfirmDialogListener(PartyOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConnectionThread connection = ClientMain.connection;
        OutgoingPacket2 packet = new OutgoingPacket2(this.owner.partyData.leader.id, 27);
        if (connection == null) {
            new HudWindow().setEnabled(false);
        } else {
            connection.send(packet);
        }

    }
}
