package unnamed;

import java.nio.ByteBuffer;

/** 0x00A1 unit id: an item leaves the ground (picked up, or gone). */
public final class ObjectRemoveHandler2 extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0xA1;
        int id = buf.getInt();
        if (!skip) {
            ClientMain.instance.removeUnit(id);
        }
    }
}
