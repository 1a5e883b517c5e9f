/*
 * Handles packet 595 by consuming one byte and, on the client side, showing a dialog whose text is
 * message 1029 from the loaded message table. The dialog has an OK button wired to an
 * OkClickListener and a Cancel button with no listener, which only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public final class DialogPacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int len, boolean asServer, int playerId) {
        // The packet id is set on every call, before any input check.
        this.packetId = 595;

        if (buf == null) {
            new ViewHelper2().apply();
            return;
        }

        // The byte is read and dropped. It is consumed even when running as server, where handling
        // stops right after.
        buf.get();
        if (asServer)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(ClientMain.activity);

        MessageTableLoader loader = ClientMain.data.tables.messages;
        if (loader == null) {
            new Api29Impl().logError();
            return;
        }

        // If the message table is missing, handling stops before the dialog gets any text or is
        // shown.
        String dialog = loader.getString(1029);
        if (builder == null) {
            new ActorView().clear();
            return;
        }

        builder.setMessage(dialog);

        OkClickListener listener = new OkClickListener();
        if (builder == null) {
            ViewHelper x = new ViewHelper();
            x.setRotation(4.0E-45f);
            return;
        }

        builder.setPositiveButton("OK", listener);
        if (builder == null) {
            StateHelper x = new StateHelper();
            x.reset();
            return;
        }

        builder.setNegativeButton("Cancel", null);
        if (builder == null) {
            ByteHelper x = new ByteHelper();
            x.finalize();
            return;
        }

        builder.show();
    }
}
