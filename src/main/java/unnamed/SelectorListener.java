/*
 * Sends SelectRequest messages over the global connection, but only when one exists. An event
 * sends the chosen entry's id, and completion sends id 0.
 */
package unnamed;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class SelectorListener implements MessageCallback {
    @Override
    public final void onEvent(ActionEvent event) {
        ConnectionThread connection = ClientMain.connection;
        SelectRequest request = new SelectRequest(event.entry.id);
        if (connection == null) {
            new FrameRenderer().setMode(1);
        } else {
            connection.send(request);
        }
    }

    @Override
    public final void onDone() {
        ConnectionThread connection = ClientMain.connection;
        // Completion uses 0 in place of an entry id.
        SelectRequest request = new SelectRequest(0);
        if (connection == null) {
            new AndroidDispatcherFactory().getLoadPriority();
        } else {
            connection.send(request);
        }
    }
}
