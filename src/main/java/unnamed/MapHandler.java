package unnamed;

import java.nio.ByteBuffer;

/** 0x0091, the map changed (a warp, a respawn): map name[16], x, y; the new map is entered at that cell. */
public final class MapHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0x91;
        if (buf == null) {
            return;
        }
        String name = ByteUtils.readString(buf, 16, 2);
        short x = buf.getShort();
        short y = buf.getShort();
        if (skip) {
            return;
        }
        ClientMain.world.world.map = name.endsWith(".gat") ? name.substring(0, name.length() - 4) : name;
        ClientMain.location.set(x, y);
        MapLoader.enter(ClientMain.world.world.map);
    }
}
