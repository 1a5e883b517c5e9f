/*
 * Decodes a one-byte result code. Unless the packet is only being peeked, it maps the code through
 * codes to a message-table id and prints that message in red in the chat log. It then refreshes
 * the player view and clears the world cache's pending entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ItemPacketDecoder extends PacketHandler {
    public static int[] codes = {66, 16, 69, -1, 56, 433, 434, 435};

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean peek, int emit) {
        packetId = 218;

        byte code = buffer.get();

        if (peek) {
            return;
        }

        // Codes outside 0..7, or code 3 (which maps to -1), print nothing, but the refresh below
        // still runs.
        if (code >= 0 && code < 8 && codes[code] != -1) {
            ChatLog log = ClientMain.activity.hud.chatLog;
            MessageTableLoader table = ClientMain.data.tables.messages;
            int id = codes[code];
            String message = table.getMessage(id);
            log.addLine(message, 0xFF0000);
        }

        BaseActivity player = ClientMain.activity.hud.baseActivity;
        player.refresh();
        ClientMain.world.cache.pending = null;
    }
}
