/*
 * Handles an incoming packet whose body is a single type byte. That byte picks one of four entries
 * from the loaded message table (379 to 382), and the entry is appended to the HUD chat log. The
 * byte is read before the skip check, so the buffer position moves past it whether or not the body
 * is acted on. Case 2 passes 0xFFFF as the second argument to append, and the other three cases
 * pass 0xFF0000.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;

public final class ChatMessageHandler extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int length, boolean skipBody, int parsedLength) {
        // The id is stored on every call, including when the buffer is null or the body is
        // skipped.
        this.packetId = 361;
        if (buffer != null) {
            // This read happens before the skipBody return, so a skipped packet still consumes its
            // one byte.
            byte hookType = buffer.get();
            if (skipBody) {
                return;
            }

            // The byte indexes the array returned by ArrayFactory.values(4), and the ordinal of
            // the selected element picks the case. A byte outside that array's bounds, negative
            // values included, throws ArrayIndexOutOfBoundsException. An ordinal with no matching
            // case appends nothing.
            switch(ArrayFactory.ordinal(ArrayFactory.values(4)[hookType])){
            case 0:
                ChatLog chatLog = ClientMain.activity.hud.chatLog;
                MessageTableLoader msgTable = ClientMain.data.tables.messages;
                if (msgTable == null) {
                    (new ViewHelper()).getPivotY();
                } else {
                    String tEntry379 = msgTable.getMessage(379);
                    if (chatLog == null) {
                        (new ByteUtils()).dump();
                    } else {
                        chatLog.append(tEntry379, 0xFF0000);
                    }
                }
                break;
            case 1:
                ChatLog chatLog2 = ClientMain.activity.hud.chatLog;
                MessageTableLoader msgTable2 = ClientMain.data.tables.messages;
                String tEntry380 = msgTable2.getMessage(380);
                if (chatLog2 == null) {
                    (new ByteUtils()).dump();
                } else {
                    chatLog2.append(tEntry380, 0xFF0000);
                }
                break;
            case 2:
                ChatLog chatLog3 = ClientMain.activity.hud.chatLog;
                MessageTableLoader msgTable3 = ClientMain.data.tables.messages;
                if (msgTable3 == null) {
                    Activity activity = new Activity();
                    ActivityCallbacks callbacks = new ActivityCallbacks();
                    callbacks.onActivityDestroyed(activity);
                } else {
                    String tEntry381 = msgTable3.getMessage(381);
                    if (chatLog3 == null) {
                        (new PaintStyle()).getFillAlpha();
                    } else {
                        chatLog3.append(tEntry381, 0xFFFF);
                    }
                }
                break;
            case 3:
                ChatLog cLog = ClientMain.activity.hud.chatLog;
                MessageTableLoader msgTable5 = ClientMain.data.tables.messages;
                String tEntry382 = msgTable5.getMessage(382);
                if (cLog == null) {
                    (new ByteUtils()).dump();
                } else {
                    cLog.append(tEntry382, 0xFF0000);
                }
                break;
            }

        } else {
            (new ErrorReporter()).report();
        }
    }
}
