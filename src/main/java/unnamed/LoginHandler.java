package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

/**
 * Login refused (0x006A: the reason, then the date a blocked account is let in again): the reason's line of the
 * message table (7 unregistered, 8 wrong password, 9 expired, 3 any other) with its number, as the char server's
 * refusals show theirs; the login screen stays.
 */
public final class LoginHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int packetLength) {
        packetId = 0x6A;
        byte reason = buffer.get();
        buffer.get(new byte[20]);
        if (skip) {
            return;
        }
        String message = ClientMain.data.tables.messages.getMessage(reason >= 0 && reason <= 2 ? 7 + reason : 3);
        new AlertDialog.Builder(ClientMain.activity).setMessage(message + " (error#" + reason + ")").show();
    }
}
