package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x0092, the map changed to one that another map server holds: map name[16], x, y, that server's ip (4 bytes in order)
 * and port. The client connects there as it does for the character's first map (StatusUpdater); its accept enters the map
 * at that cell.
 */
public final class ZoneHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x92;
        if (buf == null) {
            return;
        }
        byte[] map = new byte[16];
        buf.get(map);
        short x = buf.getShort();
        short y = buf.getShort();
        int ip = buf.getInt();
        short port = buf.getShort();
        if (skip) {
            return;
        }
        ClientMain.location.set(x, y);
        StatusUpdater.update(ClientMain.player.selectedCharacter.charId, map, ip, port);
    }
}
