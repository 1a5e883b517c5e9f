/*
 * Reads a slot index from the packet and, unless skipping, shows the mapped message in yellow in
 * the HUD chat log.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ShopMessagePacket extends PacketHandler {
    /**
     * Message ids by index; -1 marks indices that have no message.
     */
    public static final int[] SLOT_IDS = {855, -1, -1, 831, 834};

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skip, int version) {
        packetId = 330;
        // The index is read before the skip check, so the buffer always advances past it.
        int index = buffer.getInt();
        if (skip)
            return;
        // Out-of-range indices and -1 entries are ignored, e.g. index 1 or 7 shows nothing.
        if (index >= 0 && index < SLOT_IDS.length && SLOT_IDS[index] >= 0) {
            ChatLog chat = ClientMain.activity.hud.chatLog;
            String message = ClientMain.data.tables.messages.getMessage(SLOT_IDS[index]);
            // yellow text
            chat.addMessage(message, 16776960);
            return;
        }
    }
}
