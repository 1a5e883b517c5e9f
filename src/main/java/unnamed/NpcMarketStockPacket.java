package unnamed;

import java.nio.ByteBuffer;

/**
 * Receives and reads the items stock sold by a seller.
 */
public final class NpcMarketStockPacket extends PacketHandler {
    /**
     * Reads the stock entries and applies them unless {@code err} is set.
     * @param buf ByteBuffer with message data.
     * @param len Number of stock entries in the packet.
     * @param err If set, the data is read but not applied.
     */
    @Override
    public final void handle(final ByteBuffer buf, final int len, final boolean err, final int pid) {
        packetId = 0x09D7;

        if(buf == null){
            return;
        }
        // one leading byte, not used here
        buf.get();
        NpcStockEntry[] stocks = new NpcStockEntry[len];
        for(int i = 0; i < len; i++){
            stocks[i] = new NpcStockEntry(buf);
        }
        if(err){
            return;
        }
        applyStock(stocks);
    }

    /**
     * Update NPC market items stocks
     * @param stocks The stocks items population.
     */
    public static void applyStock(NpcStockEntry[] stocks){
        // 7: market shop type
        if(ClientMain.activity.hud.npcShop.mode != 7){
            Logger.warn("unexpected npc shop type " + ResultMapper.toName(ClientMain.activity.hud.npcShop.mode));
            return;
        }
        if(ClientMain.activity.hud.npcShop.selectedItems == null){
            Logger.warn("no npc market items information");
            ClientMain.activity.hud.npcShop.updateLabels();
            return;
        }
        for(NpcStockEntry o : stocks){
            for(ItemData i : ClientMain.activity.hud.npcShop.selectedItems){
                if(o.itemId == i.itemId && o.shopId == i.shopId){
                    i.stock-= o.count;
                }
            }
        }
        if(stocks.length == 0){
            ClientMain.activity.hud.npcShop.updateLabels();
            return;
        }
        NpcShopActivity a = ClientMain.activity.hud.npcShop;
        ItemData[] items = a.selectedItems;
        a.setItems(items);
        a.updateLabels();
    }
}
