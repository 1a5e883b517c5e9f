/*
 * Handles packet 214, which carries one mode byte, and posts a line from the message table to the
 * HUD chat log. Mode 1 posts message 66 and mode 2 posts message 67, both with the value 0xff0000.
 * Any other mode resets the player's party to just the player and copies the player's scene id
 * onto the party. It then clears, shows and refreshes the chat room, and posts message 65 with
 * 0xffff instead. All state is read and written through the shared ClientMain fields: activity
 * HUD, data tables and player.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashSet;

public final class ActivityStateHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer data, int reserved, boolean disconnected, int extra) {
        // Set on every call, before the buffer is touched, so the id is in place even on the early
        // returns.
        packetId = 214;
        if (data == null) {
            ActivityCallbacks2 callbacks = new ActivityCallbacks2();
            callbacks.onActivityResumed(new Activity());
            return;
        }
        // The mode byte is consumed before the disconnected check, so the buffer moves past this
        // payload even when nothing is shown.
        byte mode = data.get();
        if (disconnected) {
            return;
        }
        // Default second argument for addLine; only the other-mode branch replaces it, with
        // 0xffff.
        int hex = 0xff0000;
        ChatLog chatLog;
        MessageTableLoader messages;
        String message;
        if (mode == 1) {
            chatLog = ClientMain.activity.hud.chatLog;
            messages = ClientMain.data.tables.messages;
            message = messages.getMessage(66);
        } else if (mode != 2) {
            // Creates the party on demand so the member set below can be reset even if the player
            // had none.
            if (ClientMain.player.party == null) {
                ClientMain.player.party = new PartyMembers();
            }
            HashSet<MemberName> members = ClientMain.player.party.members;
            if (members == null) {
                ActivityCallbacks2 callbacks2 = new ActivityCallbacks2();
                callbacks2.onActivityPaused(new Activity());
                return;
            }
            // Clearing and then adding only the player's own name leaves exactly one member in the
            // set.
            members.clear();
            HashSet<MemberName> partyMembers = ClientMain.player.party.members;
            MemberName member = new MemberName(ClientMain.player.name);
            if (partyMembers == null) {
                new FallbackTask().run();
                return;
            }
            partyMembers.add(member);
            // Ties the freshly reset party to whatever scene the player is in right now.
            ClientMain.player.party.sceneId = ClientMain.player.sceneId;
            GameActivity activity = ClientMain.activity;
            TextView textView = activity.hud.chatRoom.chatView;
            if (textView == null) {
                ViewHelper helper = new ViewHelper();
                helper.setScaleX(Float.MIN_VALUE);
                return;
            }
            // Empties the chat room text before the room is shown and refreshed, so no earlier
            // text carries over.
            textView.setText((String) null);
            BaseActivity content = ClientMain.activity.hud.chatRoom;
            if (content == null) {
                PaintStyle paintStyle = new PaintStyle();
                paintStyle.setStrokeColor(7);
                return;
            }
            content.show();
            content.refresh();
            chatLog = ClientMain.activity.hud.chatLog;
            MessageTableLoader tableLoader = ClientMain.data.tables.messages;
            if (tableLoader == null) {
                FilterHelper filterHelper = new FilterHelper();
                filterHelper.setEnabled(false);
                return;
            }
            // Unlike the other modes, this branch looks up message 65 through a null-checked
            // loader and switches the value to 0xffff.
            message = tableLoader.getMessage(65);
            hex = 0xffff;
            if (chatLog == null) {
                LayoutHelper2 helper2 = new LayoutHelper2();
                LinearLayoutManager layout = new LinearLayoutManager();
                layout._̤̿̔(helper2);
                return;
            }
        } else {
            chatLog = ClientMain.activity.hud.chatLog;
            messages = ClientMain.data.tables.messages;
            if (messages == null) {
                LayoutHelper2 helper2 = new LayoutHelper2();
                LinearLayoutManager layout = new LinearLayoutManager();
                layout._̳͎͟(helper2);
                return;
            }
            message = messages.getMessage(67);
        }
        // Every branch that reaches here has set both chatLog and message; the mode picks which
        // message id and value end up in the log.
        chatLog.addLine(message, hex);
    }
}
