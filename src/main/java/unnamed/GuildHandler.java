package unnamed;

import java.nio.ByteBuffer;

/** 0x0166: the guild's position names, a CountedName (position id, name[24]) each; the positions tab is redrawn when shown. */
public final class GuildHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int length) {
        packetId = 0x166;
        CountedName[] positions = new CountedName[count];
        for (int i = 0; i < count; i++) {
            positions[i] = new CountedName(buffer);
        }
        if (skip) {
            return;
        }
        if (ClientMain.player.board == null) {
            ClientMain.player.board = new Board();
        }
        for (CountedName position : positions) {
            ClientMain.player.board.slotAt(position.count).name = position.name;
        }
        GuildPagerActivity pager = ClientMain.activity.hud.guildPager;
        if (pager != null && pager.isViewAttached()) {
            pager.positionsPanel.onLayoutReady();
        }
    }
}
