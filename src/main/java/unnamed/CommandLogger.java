/*
 * Turns a one-byte command packet into status text. The signed command byte indexes COMMAND_IDS,
 * the resulting id is looked up in App's message table, and that text with the raw byte in
 * parentheses becomes ClientMain.statusText before ClientMain.connection.send() is called. A null buffer, a
 * special packet, a missing table or a missing connection ends the call early.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class CommandLogger extends PacketHandler {
    /**
     * Bytes outside 0..18 fall back to entry 0, which is 4; this includes 128..255, which read as
     * negative.
     */
    public static final int[] COMMAND_IDS = {
        4, 5, 6, 242, 265, 306, 439, 440, 441, 530,
        531, 576, 577, 578, 579, 1818, 607, 608, 679
    };

    @Override
    public final void handle(ByteBuffer buffer, int type, boolean isSpecial, int defaultMode) {
        // Set before any check, so it holds on every early return.
        packetId = 129;

        if (buffer == null) {
            new Resetter().reset();
            return;
        }

        byte cmdId = buffer.get();
        // The command byte is consumed even for special packets, so the buffer always advances by
        // one.
        if (isSpecial) return;

        StringBuilder sb = new StringBuilder();

        MessageTableLoader table = ClientMain.instance.data.messageTable;
        int msgId = COMMAND_IDS[(cmdId >= 0 && cmdId < COMMAND_IDS.length) ? cmdId : 0];

        if (table == null) {
            new ViewHelper().getPivotY();
            return;
        }

        String messageText = table.get(msgId);
        if (sb == null) {
            new ByteUtils().release();
            return;
        }

        sb.append(messageText);
        if (sb == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }

        sb.append('(');
        if (sb == null) {
            new ActivityCallbacks2().onActivityStarted(new Activity());
            return;
        }

        // Shows the signed byte, so byte 0xFD prints (-3) beside the text for id 4.
        sb.append((int) cmdId);
        if (sb == null) {
            new LinearLayoutManager()._̈͑̿();
            return;
        }

        sb.append(')');
        if (sb == null) {
            new ActivityCallbacks2().onActivityStopped(new Activity());
            return;
        }

        ClientMain.statusText = sb.toString();

        ConnectionThread conn = ClientMain.connection;
        if (conn == null) {
            new PaintStyle().getFillAlpha();
            return;
        }

        conn.flush();
    }
}
