package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** 0x0125 cart index (+2), amount: the amount leaves the cart (to the inventory or the storage); the cart page shows it. */
public final class ItemCountHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x125;
        int index = buf.getShort() - 2;
        int amount = buf.getInt();
        if (skip) {
            return;
        }
        HashMap<Integer, EntryWrapper> cart = ClientMain.player.extras;
        EntryWrapper entry = cart.get(index);
        if (entry != null && (entry.count -= amount) < 1) {
            cart.remove(index);
        }
        ClientMain.activity.hud.slotState.resize(4);
    }
}
