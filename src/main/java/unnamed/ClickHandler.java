/*
 * The sit button (the ability window's): on click, sends a message carrying the player's id over the shared client
 * connection. It uses command 3 (sit down) when the player is not sitting and 4 (stand up) when it is.
 */
package unnamed;

import android.view.View;

public final class ClickHandler
        implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ConnectionThread conn = ClientMain.connection;
        SceneState state = ClientMain.player;
        boolean client = !state.flag;
        int cmd = client ? 3 : 4;
        Message m = new Message(state.id, cmd, null);

        if (conn == null) {
            new ErrorHandler().log();
            return;
        }
        conn.send(m);
    }
}
