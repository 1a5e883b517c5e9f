package unnamed;

import java.nio.ByteBuffer;

/** 0x0845: the cash shop opens with the cash and kafra points; its goods are those 0x08CA listed. */
public final class CashShopOpenHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x845;
        int cashPoints = buf.getInt();
        int kafraPoints = buf.getInt();
        if (skip) {
            return;
        }
        Registry.register(cashPoints, kafraPoints, ClientMain.session.history.entries.toArray(new DialogTemplate[0]));
    }
}
