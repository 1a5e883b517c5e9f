package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x0800: the goods of another player's vending shop (vendor id, shop id, then per item price, amount,
 * index, type, item id, identified, damaged, refine, cards), the answer to a tap on its sign board.
 * The shop window lists them in mode 3; its Buy button sends ProgressRequest (0x0801) with the vendor
 * (progressId) and shop (progressTotal) ids.
 */
public final class ItemBoxHandler2 extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x800;
        int vendorId = buf.getInt();
        int shopId = buf.getInt();
        PacketBody[] bodies = new PacketBody[length];
        for (int i = 0; i < length; i++) {
            bodies[i] = new PacketBody(buf);
        }
        if (skip) {
            return;
        }
        NpcShopActivity shop = ClientMain.activity.hud.npcShop;
        shop.mode = 3;
        shop.progressId = vendorId;
        shop.progressTotal = shopId;
        ShopItemHolder[] holders = new ShopItemHolder[length];
        for (int i = 0; i < length; i++) {
            // The item layout of the own shop's list (0x0136) with amount and index the other way round.
            PacketBody body = bodies[i];
            EntryWrapper entry = new EntryWrapper(body.length, body.flags, body.extra, PacketSupport.names()[body.type], body.status != 0,
                    body.mode != 0, false, 0, 0, 0, body.payload, 0, body.readerB);
            holders[i] = new ShopItemHolder(ClientMain.activity, entry, body.count, body.id, body.id, 0, shop.mode);
        }
        shop.setShopItems(holders);
        shop.refresh();
    }
}
