/*
 * Reads a short type code from a packet and, for codes 0, 1 and 2, looks up a fixed message in the
 * shared message table and appends it to the HUD chat log with a fixed color. Any other code, or a
 * set rel flag, ends the call without output.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class ColorMessageSection extends PacketHandler {

        @Override
        public final void handle(ByteBuffer buf, int cnt, boolean rel, int channel) {
                // Set on every call, before the buffer or flag is checked.
                this.packetId = 315;
                if (buf == null) {
                        new LifecycleHelper().onActivityCreated(new Activity(), new Bundle());
                        return;
                }
                // The short is consumed before the rel check, so the buffer advances two bytes
                // even when rel makes the call return.
                short type = buf.getShort();
                if (rel) return;

                int msgId;
                ChatLog chatLog;
                MessageTableLoader messageTable;
                // The type picks the message id: 0 gives 243, 1 gives 244 and 2 gives 245.
                if (type == 0) {
                        chatLog = ClientMain.activity.hud.chatLog;
                        messageTable = ClientMain.data.tables.messages;
                        msgId = 243;
                } else if (type == 1) {
                        chatLog = ClientMain.activity.hud.chatLog;
                        messageTable = ClientMain.data.tables.messages;
                        msgId = 244;
                } else {
                        if (type != 2) {
                                return;
                        }

                        chatLog = ClientMain.activity.hud.chatLog;
                        messageTable = ClientMain.data.tables.messages;
                        msgId = 245;
                        if (messageTable == null) {
                                new ErrorReporter().report();
                                return;
                        }
                }

                String message = messageTable.getMessage(msgId);
                // Equals 0xFF0000, so only the red byte of an RGB value is set.
                int color = 16711680;
                if (chatLog == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityPostResumed(activity);
                } else {
                        chatLog.addLine(message, color);
                }
        }
}
