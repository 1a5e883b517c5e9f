package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class LayerItemsUpdate extends PacketHandler {
    @Override
    public final void handle(final ByteBuffer byteBuffer, final int serial, final boolean added, final int time) {
        this.packetId = 332;
        final BufferRecord[] array = new BufferRecord[serial];
        for (int i = 0; i < serial; ++i) {
            array[i] = new BufferRecord(byteBuffer);
        }
        if (added) {
            return;
        }
        final SceneState sceneState = ClientMain.scene.sceneState;
        if (sceneState.board == null) {
            sceneState.board = new Board();
        }
        final Board board = ClientMain.scene.sceneState.board;
        board.items.clear();
        board.pending.clear();
        for (int j = 0; j < serial; ++j) {
            final BufferRecord bufferRecord = array[j];
            final IndexedLabel indexedLabel = new IndexedLabel(bufferRecord.key, bufferRecord.value);
            LinkedList<IndexedLabel> list;
            if (bufferRecord.priority > 0) {
                list = board.items;
            }
            else {
                list = board.pending;
            }
            list.add(indexedLabel);
        }
        final ActivityWindow activity = ClientMain.ui.hud.activity;
        if (activity != null && activity.isReady()) {
            final GuildBasicPanel panel = ClientMain.ui.hud.activity.panel;
            if (panel == null) {
                return;
            }
            panel.refresh();
        }
    }
}
