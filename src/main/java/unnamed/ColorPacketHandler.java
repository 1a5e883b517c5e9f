/*
 * Handles packet 0xCB by reading one signed byte and, unless the packet is canceled, adding a chat
 * line whose text and color depend only on that byte's sign. A positive byte adds message 58 in
 * 0xFF0000. Zero or negative adds message 55 in 0xFFFF. Both the chat log and the message table
 * are read from ClientMain's global session and data at the time of handling.
 */
package unnamed;

import android.os.Bundle;

import java.nio.ByteBuffer;

public final class ColorPacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buf, int id, boolean canceled, int dataLength) {
        this.packetId = 0xCB;
        if (buf == null) {
            new PacketData().getId();
        } else {
            // The byte is read before the canceled check, so the buffer advances one byte either
            // way. ByteBuffer.get is signed: 0x05 reads as 5 and takes the first branch, while
            // 0xFF reads as -1 and takes the second.
            int color = buf.get();
            if (!canceled) {
                if (color > 0) {
                    ChatLog chatLog = ClientMain.session.ui.chatLog;
                    MessageTableLoader messageTable = ClientMain.data.tables.messages;
                    String message;
                    if (messageTable == null) {
                        Bundle b = new Bundle();
                        new BundleHandler().onSaveInstanceState(b);
                    } else {
                        message = messageTable.getMessage(58);
                        // The byte value is overwritten with the display color, because by this
                        // point only its sign has mattered.
                        color = 0xFF0000;
                        chatLog.addMessage(message, color);
                    }
                } else {
                    ChatLog chatLog = ClientMain.session.ui.chatLog;
                    MessageTableLoader messageTable = ClientMain.data.tables.messages;
                    String message;
                    if (messageTable == null) {
                        new ViewHelper().getPivotY();
                    } else {
                        message = messageTable.getMessage(55);
                        color = 0xFFFF;
                        if (chatLog == null) {
                            new PaintStyle().getStrokeWidth();
                        } else {
                            chatLog.addMessage(message, color);
                        }
                    }
                }
            }
        }
    }
}
