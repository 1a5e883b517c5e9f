/*
 * Parses len blocks from a packet. When isValid is false, it records each block as a pending entry
 * for the player and sets the shared pool flag at the block's slot to true. It then scrolls the
 * HUD back to the top.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public class StateUpdateHandler extends PacketHandler {
    public static void apply(ParsedBlock[] blocks) {
        for (var item : blocks) {



            var set = ClientMain.player.pendingEntries;
            // The key is one less than the block uid, so uid 1 is stored under key 0.
            var id = item.uid - 1;
            var entry = new EntryWrapper(item);

            if (set == null) {

                new LayoutHelper().onStateChange(new int[3]);
                return;

            }

            set.put(id, entry);

            var indexedObjects = ClientMain.data.pool.list;



            var index = item.slot;

            if (indexedObjects == null) {

                new CacheCleaner().clean();
                return;

            }

            // The flag is set at the block's slot index, which is separate from the entry key
            // above.
            indexedObjects.set(index, true);
        }

        var scroll = ClientMain.activity.hud.scrollController;
        if (scroll == null) {

            Bundle b = new Bundle();
            Activity a = new Activity();
            new ActivityCallbacks().onActivityCreated(a, b);
            return;

        }

        // Runs after every block is applied; with an empty array the loop is skipped and only this
        // scroll happens.
        scroll.scrollTo(0);
}

    @Override
    public void handle(ByteBuffer buf, int len, boolean isValid, int unused) {
        packetId = 0x975;

        ByteUtils.readString(buf, 24, 3);

        ParsedBlock[] blocks = new ParsedBlock[len];

        for (int i = 0; i < len; i++) {
            // Each block is read with the configured block type and the flag true.
            blocks[i] = ParsedBlock.read(buf, ClientMain.config.blockType, true);
        }

        // Blocks are parsed before this check, so the buffer is read even when nothing is applied.
        if (isValid) return;

        apply(blocks);
    }
}
