/*
 * Message callback bound to a fixed index that reports choices over the shared connection as
 * ActionCommand packets. Each event sends the index with the chosen entry's slot, and finishing
 * sends the index with slot 0.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class IndexedCallback implements MessageCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public final void onEvent(ActionEvent event) {
        ConnectionThread connection = ClientMain.connection;
        // The slot is read from the event's entry, so each event must carry a non-null entry.
        ActionCommand packet = new ActionCommand(this.index, event.entry.slot);
        if (connection != null) {
            connection.send(packet);
        } else {
            new PaintStyle().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
        }
    }

    @Override
    public final void onDone() {
        ConnectionThread connection = ClientMain.connection;
        ActionCommand packet = new ActionCommand(this.index, 0);
        if (connection != null) {
            connection.send(packet);
        } else {
            new LinearLayoutManager()._͈̤̝(false);
        }
    }
}
