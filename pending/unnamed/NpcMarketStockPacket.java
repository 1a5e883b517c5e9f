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
        if(ClientMain.current.ui.npcShop.shopType != 7){
            Logger.warn("unexpected npc shop type " + ResultMapper.toName(ClientMain.current.ui.npcShop.shopType));
            return;
        }
        if(ClientMain.current.ui.npcShop.items == null){
            Logger.warn("no npc market items information");
            ClientMain.current.ui.npcShop.updateView();
            return;
        }
        for(NpcStockEntry o : stocks){
            for(ItemData i : ClientMain.current.ui.npcShop.items){
                if(o.itemId == i.itemId && o.shopId == i.shopId){
                    i.stock-= o.count;
                }
            }
        }
        if(stocks.length == 0){
            ClientMain.current.ui.npcShop.updateView();
            return;
        }
        NpcShopActivity a = ClientMain.current.ui.npcShop;
        ItemData[] items = a.items;
        a.setItems(items);
        a.notifyChanged();
    }
}
