package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x008A source id, target id, tick, source and target delays, damage, hits, action, second damage: what a unit did.
 * Action 2 sits a character down and 3 stands it up (PlayerSprite.flag, which its board shows in the sit pose).
 */
public final class UnitActionHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x8A;
        int source = buf.getInt();
        buf.getInt();
        buf.getInt();
        buf.getInt();
        buf.getInt();
        buf.getShort();
        buf.getShort();
        byte action = buf.get();
        buf.getShort();
        if (skip) {
            return;
        }
        BaseSprite unit = ClientMain.registry.lookup(source);
        if ((action == 2 || action == 3) && unit instanceof PlayerSprite) {
            ((PlayerSprite) unit).flag = action == 2;
        }
    }
}
