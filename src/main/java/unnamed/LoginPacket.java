/*
 * Handles a login reply carrying a 256-byte block. It skips a short, copies the block and decodes
 * it in place, then clears the current session token and starts a new LOGIN connection with the
 * stored username and server id.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LoginPacket extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int length, boolean validateOnly, int flags) {
        this.packetId = -28666;
        if (data == null) {
            LayoutHelper2 previous2 = new LayoutHelper2();

            new LinearLayoutManager()._̤̿̔(previous2);
            return;
        }

        // 258 bytes are consumed in all, even in a validate-only pass, so the buffer moves the
        // same distance in both passes.
        data.getShort();
        byte[] bytes = new byte[256];
        if (data == null) {
            LayoutHelper2 previous2 = new LayoutHelper2();

            new LinearLayoutManager()._̧̞͝(previous2);
            return;
        }

        data.get(bytes);
        if (validateOnly) {
            return;
        }
        MessageDigest digest = CryptoUtil.digest;
        CryptoUtil.decode(bytes, 256, 2);
        ConnectionThread connection = ClientMain.connection;
        SessionState session = connection.session;

        if (session != null) {
            // The old token is cleared before the new login call.
            session.token = null;
        }
        LoginCredentials loginInfo = ClientMain.loginInfo;
        String username = loginInfo.username;
        int serverId = loginInfo.serverId;
        ConnectionType type = ConnectionType.LOGIN;
        GameActivity gameActivity = ClientMain.activity;
        RequestParams params = new RequestParams();
        LogoutRunnable logout1 = ClientMain.logout;
        LogoutRunnable logout2 = logout1;
        if (connection == null) {
            new Container().warn();
            return;
        }
        // The same logout runnable is passed for both trailing parameters.
        connection.login(username, serverId, type, gameActivity, params, logout1, logout2);
    }
}
