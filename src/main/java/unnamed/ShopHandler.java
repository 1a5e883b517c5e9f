package unnamed;

import java.nio.ByteBuffer;

/**
 * 0x00CA: the NPC's answer to a buy (0x00C8): 0 done (the shop window closes), 1 too few zeny, 2 too heavy,
 * else refused; written to the chat log with the messages the sell answer (0x00CB) and the shop's check use.
 */
public final class ShopHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int length, boolean skip, int packetLength) {
        packetId = 0xCA;
        int result = buf.get();
        if (skip) {
            return;
        }
        MessageTableLoader messages = ClientMain.data.tables.messages;
        if (result == 0) {
            ClientMain.session.ui.chatLog.addLine(messages.getMessage(55), 0xFFFF);
            ClientMain.activity.hud.npcShop.hide();
        } else {
            ClientMain.session.ui.chatLog.addLine(messages.getMessage(result < 3 ? 55 + result : 58), 0xFF0000);
        }
    }
}
