package unnamed;

import java.nio.ByteBuffer;

/** 0x017B, the equipment a card fits (inventory indexes): picked in the magnifier, the card goes in (DataChangeHandler). */
public final class CardHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int id) {
        packetId = 0x17B;
        short[] indexes = ByteUtils.readShorts(buf, length);
        if (skip) {
            return;
        }
        int[] ids = new int[length];
        EntryWrapper[] wrappers = new EntryWrapper[length];
        for (int i = 0; i < length; i++) {
            ids[i] = indexes[i] - 2;
            wrappers[i] = ClientMain.player.entries.get(ids[i]);
            if (wrappers[i] == null) {
                return;
            }
        }
        ClientMain.activity.hud.magnifier.setEntries(wrappers, ids, new DataChangeHandler());
    }
}
