/*
 * On click, sends a message carrying the current scene id over the shared client connection. It
 * uses command 3 when this side is not hosting and 4 when it is.
 */
package unnamed;

import android.view.View;

public final class ClickHandler
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ConnectionThread conn = ClientMain.connection;
        SceneState state = ClientMain.player;
        boolean client = !state.hosting;
        int cmd = client ? 3 : 4;
        Message m = new Message(state.id, cmd, null);

        if (conn == null) {
            new ErrorHandler().log();
            return;
        }
        conn.send(m);
    }
}
