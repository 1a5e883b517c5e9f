/*
 * Reads length shorts from the buffer and maps each one to a player entry id by subtracting 2. The
 * resolved entries and their ids then go to the HUD magnifier together with a new ResultListener.
 * Packets flagged as last are read but not acted on. If any id has no entry in the player's map,
 * handling stops and the magnifier is left unchanged.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class FrameDecoder extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean last, int id) {
        packetId = 375;
        short[] readShorts = ByteUtils.readShorts(buf, length);
        if (!last) {
            int[] ids = new int[length];
            EntryWrapper[] wrappers = new EntryWrapper[length];
            int i = 0;
            while (i < length) {
                // Example: a raw value of 7 looks up entry 5.
                ids[i] = readShorts[i] - 2;
                HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
                if (entries == null) {
                    new DrawableHelper().handleNull();
                    return;
                }
                EntryWrapper entryWrapper = entries.get(Integer.valueOf(ids[i]));
                wrappers[i] = entryWrapper;
                if (entryWrapper != null) {
                    i++;
                } else {
                    return;
                }
            }
            MagnifierActivity magnifier = ClientMain.activity.hud.magnifier;
            ResultListener listener = new ResultListener();
            if (magnifier != null) {
                magnifier.setEntries(wrappers, ids, listener);
            } else {
                new StateHelper().handleNull();
            }
        }
    }
}
