package unnamed;

import java.nio.ByteBuffer;

/** 0x0160: the guild's positions, per position id, rights, rank and tax; the positions tab is redrawn when shown. */
public final class ClanHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int count, boolean skip, int length) {
        packetId = 0x160;
        int[][] positions = new int[count][4];
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 4; j++) {
                positions[i][j] = buffer.getInt();
            }
        }
        if (skip) {
            return;
        }
        if (ClientMain.player.board == null) {
            ClientMain.player.board = new Board();
        }
        for (int[] p : positions) {
            Slot3 slot = ClientMain.player.board.slotAt(p[0]);
            slot.rights = p[1];
            slot.rank = p[2];
            slot.tax = p[3];
        }
        GuildPagerActivity pager = ClientMain.activity.hud.guildPager;
        if (pager != null && pager.isViewAttached()) {
            pager.positionsPanel.onLayoutReady();
        }
    }
}
