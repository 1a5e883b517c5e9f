package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class IndexedCallback implements MessageCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public final void onMessage(ActionEvent event) {
        ConnectionThread connection = ClientMain.connection;
        ActionCommand packet = new ActionCommand(this.index, event.source.position);
        if (connection != null) {
            connection.send(packet);
        } else {
            new PaintStyle().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
        }
    }

    @Override
    public final void onCancel() {
        ConnectionThread connection = ClientMain.connection;
        ActionCommand packet = new ActionCommand(this.index, 0);
        if (connection != null) {
            connection.send(packet);
        } else {
            new LinearLayoutManager()._͈̤̝(false);
        }
    }
}
