package unnamed;

import java.nio.ByteBuffer;

/** 0x0166: the guild's position names, per position id and name[24]; the positions tab is redrawn when shown. */
public final class GuildHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int length) {
        packetId = 0x166;
        int[] ids = new int[count];
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            ids[i] = buffer.getInt();
            names[i] = ByteUtils.readString(buffer, 24, 3);
        }
        if (skip) {
            return;
        }
        if (ClientMain.player.board == null) {
            ClientMain.player.board = new Board();
        }
        for (int i = 0; i < count; i++) {
            ClientMain.player.board.slotAt(ids[i]).name = names[i];
        }
        GuildPagerActivity pager = ClientMain.activity.hud.guildPager;
        if (pager != null && pager.isViewAttached()) {
            pager.positionsPanel.onLayoutReady();
        }
    }
}
