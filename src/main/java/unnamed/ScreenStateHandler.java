/*
 * Packet handler that, outside replay, turns the connection's packet decoder back on and answers
 * with an action packet built from global account, session and player data.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class ScreenStateHandler extends PacketHandler {
    // Re-enables the decoder and sends a request built from the current session data.
    @Override
    public final void handle(ByteBuffer payload, int length, boolean replaying, int aux) {
        packetId = -28635;
        if (replaying) {
            return;
        }
        PacketDecoder decoder = ClientMain.connection.packetDecoder;
        if (decoder == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPrePaused(activity);
            return;
        }
        decoder.setEnabled(true);
        ConnectionThread connection = ClientMain.connection;
        // Every field is read from ClientMain at handling time, so the reply carries whichever
        // session token and nickname are current at that moment.
        ActionPacket request = new ActionPacket(ClientMain.accountId, ClientMain.session.sessionId, ClientMain.session.token, ClientMain.player.nickname);
        if (connection == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityPostResumed(activity);
            return;
        }
        connection.send(request);
    }
}
