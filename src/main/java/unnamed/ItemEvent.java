package unnamed;

import java.util.ArrayList;

/** Sells to another's buying store (0x0819): its owner's id, its id, per item the inventory index (+2), item id and amount. */
public final class ItemEvent extends BasePacket2 {
    public ItemEvent(int ownerId, int storeId, ArrayList<ListItem> items) {
        packetId = 0x819;
        buffer.putShort((short) (12 + items.size() * 6));
        buffer.putInt(ownerId);
        buffer.putInt(storeId);
        for (ListItem item : items) {
            buffer.putShort((short) (item.rank + 2));
            buffer.putShort((short) item.entry.id);
            buffer.putShort((short) item.entry.count);
        }
    }
}
