package unnamed;

import java.nio.ByteBuffer;
import java.util.Collections;

/** 0x08CA: a tab of the cash shop's goods (count, tab, then per item price, item id), kept in session.history until 0x0845 opens the shop. */
public final class CashListHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int count, boolean skip, int packetLength) {
        packetId = 0x8CA;
        buf.getShort();
        buf.getShort();
        DialogTemplate[] items = new DialogTemplate[count];
        for (int i = 0; i < count; i++) {
            int price = buf.getInt();
            items[i] = new DialogTemplate(price, buf.getShort() & 0xffff);
        }
        if (skip) {
            return;
        }
        Collections.addAll(ClientMain.session.history.entries, items);
    }
}
