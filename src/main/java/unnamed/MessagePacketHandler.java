/*
 * Handles packet 371, whose single byte selects one of five system messages from the message table
 * and appends it to the HUD chat log. During replay the byte is still consumed, but nothing is
 * shown.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class MessagePacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer payload, int length, boolean replaying, int aux) {
        this.packetId = 371;
        if (payload == null) {
            byte[] emptyData = new byte[0];
            new ByteHelper().process(emptyData);
            return;
        }
        // The byte is read before the replay check, so the payload position advances in both
        // cases.
        byte encoded = payload.get();
        if (replaying) {
            return;
        }
        int[] opcodeTable = ArrayFactory.values(5);
        ChatLog log;
        String message;
        // The byte indexes a five-entry table, and the entry's ordinal picks the case: ordinals 0
        // to 4 map to message ids 395 to 399, and any other ordinal logs nothing.
        switch (ArrayFactory.ordinal(opcodeTable[encoded])) {
            case 0:
                log = ClientMain.activity.hud.chatLog;
                MessageTableLoader loaderA = ClientMain.data.tables.messages;
                if (loaderA == null) {
                    Bundle emptyState = new Bundle();
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivitySaveInstanceState(activity, emptyState);
                    return;
                }
                message = loaderA.getMessage(395);
                break;
            case 1:
                log = ClientMain.activity.hud.chatLog;
                message = ClientMain.data.tables.messages.getMessage(396);
                break;
            case 2:
                log = ClientMain.activity.hud.chatLog;
                MessageTableLoader loaderB = ClientMain.data.tables.messages;
                if (loaderB == null) {
                    Activity activity = new Activity();
                    new LifecycleHelper().onActivityStopped(activity);
                    return;
                }
                String fallback = loaderB.getMessage(397);
                if (log == null) {
                    Activity activity = new Activity();
                    new LifecycleHelper().onActivityStopped(activity);
                    return;
                }
                // This case alone logs with 65535 and returns at once, skipping the shared
                // 16711680 line below.
                log.addLine(fallback, 65535);
                return;
            case 3:
                log = ClientMain.activity.hud.chatLog;
                message = ClientMain.data.tables.messages.getMessage(398);
                break;
            case 4:
                log = ClientMain.activity.hud.chatLog;
                message = ClientMain.data.tables.messages.getMessage(399);
                break;
            default:
                return;
        }
        if (log == null) {
            new PacketData().reset();
            return;
        }
        // Cases 0, 1, 3 and 4 all reach this one append, so changing the shared argument affects
        // all four.
        log.addLine(message, 16711680);
    }
}
