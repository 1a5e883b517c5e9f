package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x0080 unit id, type (0 out of sight, 1 dead, 2 logged out, 3 teleported): the unit leaves the map; a dead one lies in
 * its dead pose (BattleSprite.visible: a mob is taken off once that has played, a character stays), and the player's own
 * death opens the respawn window.
 */
public final class ObjectRemoveHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x80;
        int id = buf.getInt();
        byte type = buf.get();
        if (skip) {
            return;
        }
        if (type == 1) {
            BaseSprite unit = id == ClientMain.accountId ? ClientMain.player : ClientMain.registry.lookup(id);
            if (unit != null && unit.isBattle()) {
                unit.getBattleSprite().visible = true;
            }
            if (id == ClientMain.accountId) {
                new RespawnWindow().show();
            }
        } else if (id != ClientMain.accountId) {
            ClientMain.instance.removeUnit(id);
        }
    }
}
