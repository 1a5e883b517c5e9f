/*
 * Rebuilds the player's board label lists from a batch of records, then refreshes the guild basic
 * panel. The board is created on first use and both lists are cleared, so each packet replaces the
 * previous contents. Records with a positive size go to labels and the rest go to extraLabels.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class LayerItemsUpdate extends PacketHandler {
    @Override
    public final void handle(final ByteBuffer byteBuffer, final int serial, final boolean added, final int time) {
        this.packetId = 332;
        // serial is the record count, and all records are parsed before the added check, so the
        // buffer is consumed either way.
        final BufferRecord[] array = new BufferRecord[serial];
        for (int i = 0; i < serial; ++i) {
            array[i] = new BufferRecord(byteBuffer);
        }
        if (added) {
            return;
        }
        final SceneState sceneState = ClientMain.player;
        if (sceneState.board == null) {
            sceneState.board = new Board();
        }
        final Board board = ClientMain.player.board;
        board.labels.clear();
        board.extraLabels.clear();
        for (int j = 0; j < serial; ++j) {
            final BufferRecord bufferRecord = array[j];
            final IndexedLabel indexedLabel = new IndexedLabel(bufferRecord.id, bufferRecord.name);
            LinkedList<IndexedLabel> list;
            if (bufferRecord.size > 0) {
                list = board.labels;
            }
            else {
                list = board.extraLabels;
            }
            list.add(indexedLabel);
        }
        final GuildPagerActivity activity = ClientMain.activity.hud.guildPager;
        // The panel is only notified once the pager reports ready.
        if (activity != null && activity.isReady()) {
            final GuildBasicPanel panel = ClientMain.activity.hud.guildPager.basicPanel;
            if (panel == null) {
                return;
            }
            panel.onLayoutReady();
        }
    }
}
