/*
 * Unless the session is a login-type connection with no pending user and login type 1, this clears
 * the connection's login and reconnect requests, resets character select, drops both tokens and
 * posts a LogoutEvent. In every case it then clears the pending user.
 */
package unnamed;

public final class LogoutRunnable implements Runnable {
    @Override
    public final void run() {
        String pendingUser = ClientMain.pendingUser;
        ConnectionThread conn = ClientMain.connection;
        SessionState state = conn.session;
        if (state == null || state.type != ConnectionType.LOGIN || pendingUser != null || ClientMain.settings.loginType != 1) {
            conn.loginRequest = null;
            conn.reconnectRequest = null;

            CharSelectPager pager = ClientMain.activity.hud.charSelect;

            if (pager != null) {
                if (pager == null) {
                    new PathPaintState().getStrokeColor();
                    return;
                }
                pager.reset();
            }

            ClientMain.session.token = null;
            ClientMain.authToken = null;

            GameActivity activity = ClientMain.activity;
            // The event carries the pending user read at the start, which is captured before that
            // field is cleared at the end.
            LogoutEvent event = new LogoutEvent(pendingUser, 0);
            if (activity == null) {
                new StatefulDrawable().isStateful();
                return;
            }
            activity.post(event);
        }
        ClientMain.pendingUser = null;
    }
}
