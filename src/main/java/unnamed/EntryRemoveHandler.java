package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** 0x07FA reason, inventory index (+2), amount: the amount leaves the inventory (stored, sold, used up); the windows show it. */
public final class EntryRemoveHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 2042;
        buf.getShort();
        int index = buf.getShort() - 2;
        short amount = buf.getShort();
        if (skip) {
            return;
        }
        HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
        EntryWrapper entry = entries.get(index);
        if (entry != null) {
            EntityUpdater.update(this, index, ClientMain.player, (short) (entry.count - amount), (byte) 1);
        }
    }
}
