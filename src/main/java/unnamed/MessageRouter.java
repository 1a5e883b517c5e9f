/*
 * Handles a packet that carries a target username and a message text. The packet handler reads
 * both strings from fixed-size fields and routes them when the flag is false. Routing records the
 * pair on the player's board, writes a table-formatted notice naming the user to the chat log,
 * adds a second formatted line when the text is non-empty, and finally flushes the handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class MessageRouter extends PacketHandler {
    public static void route(PacketHandler handler, String targetUsername, String messageText) {
        SceneState state = ClientMain.player;
        // The board is created the first time a message is routed.
        if (state.board == null) {
            state.board = new Board();
        }
        LinkedList<StringPair> messages = state.board.pairs;
        StringPair newMessage = new StringPair(targetUsername, messageText);
        if (messages == null) {
            new FilterHelper().apply(new InputFilter[0]);
            return;
        }
        messages.add(newMessage);

        ChatLog chatLog = ClientMain.activity.hud.chatLog;
        MessageTableLoader mloader = ClientMain.data.tables.messages;

        String message;

        if (mloader == null) {
            new ViewHelper().setPivotX(Float.intBitsToFloat(0xFFFFFFFD));
            return;
        }

        // Message table entry 371 acts as a format template, with the username as its only
        // argument.
        message = String.format(mloader.getMessage(371), targetUsername);

        if (chatLog == null) {
            new ActivityCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
            return;
        }
        chatLog.append(message, 0x00FFFF00);

        if (messageText == null) {
            new PaintStyle().getTrimPathStart();
            return;
        }
        // An empty text skips the second chat line, but the handler is still flushed below.
        if (messageText.length() > 0) {
            chatLog = ClientMain.activity.hud.chatLog;
            mloader = ClientMain.data.tables.messages;
            if (mloader == null) {
                new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(0xFFFFFFFD));
                return;
            }

            // Entry 372 formats the message text in the same way as the notice above.
            message = String.format(mloader.getMessage(372), messageText);

            if (chatLog == null) {
                new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(0xFFFFFFFD));
                return;
            }
            chatLog.append(message, 0x00FFFF00);

            if (handler == null) {
                new ContextHelper().getChangingConfigurations();
                return;
            }
        }
        // The flush runs after both chat lines, whether or not the text was empty.
        handler.flush();
    }

    @Override
    public final void handle(ByteBuffer buffer, int i1, boolean i2, int i3) {

        packetId = 0x839;

        // The username comes from a 24-byte field and the message text from a 40-byte field.
        String targetUsername = ByteUtils.readString(buffer, 24, 3);
        String messageText = ByteUtils.readString(buffer, 40, 3);

        // When i2 is true, both strings are still read but nothing is routed.
        if (!i2) {
            route(this, targetUsername, messageText);
        }
    }
}
