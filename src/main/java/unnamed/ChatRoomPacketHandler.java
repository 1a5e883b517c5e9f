/*
 * Handles packet 220: it reads a character name and, unless flag is set, adds the name to the
 * player's party member set, creating the party first if there is none. It then shows the HUD chat
 * room and appends message 180 from the message table, formatted with that name.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashSet;

public final class ChatRoomPacketHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int nodeType, boolean flag, int flag2) {
        packetId = 220;
        if (buffer == null) {
            LayoutRequest request = new LayoutRequest();
            new LinearLayoutManager()._̳͎͟(request);
            return;
        }

        // This short is read only to move the buffer position on to the name field.
        buffer.getShort();
        String characterName = ByteUtils.readString(buffer, 24, 3);

        // When flag is set, the name is still read from the buffer, but the party and the chat
        // room are left unchanged.
        if (flag) {
            return;
        }

        if (ClientMain.player.party == null) {
            ClientMain.player.party = new PartyMembers();
        }

        HashSet<MemberName> members = ClientMain.player.party.members;
        MemberName memberName = new MemberName(characterName);

        if (members == null) {
            new ActorView().init();
            return;
        }
        members.add(memberName);

        BaseActivity currentActivity = ClientMain.activity.hud.chatRoom;
        if (currentActivity == null) {
            new ActivityMonitor().onActivityCreated(new Activity(), new Bundle());
            return;
        }
        // The chat room is shown, or raised if already open, before the line is appended.
        currentActivity.show();

        ChatRoomActivity chatRoom = ClientMain.activity.hud.chatRoom;
        MessageTableLoader messageTable = ClientMain.data.tables.messages;
        if (messageTable == null) {
            new ViewHelper().getScaleX();
            return;
        }

        // Message 180 is used as a format string, with the character name as its argument.
        String msg = String.format(messageTable.getMessage(180), characterName);

        if (chatRoom == null) {
            new ActivityMonitor().onActivityPaused(new Activity());
            return;
        }

        chatRoom.appendMessage(msg, 65535);
    }
}
