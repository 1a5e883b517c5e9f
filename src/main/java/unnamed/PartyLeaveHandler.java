package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.util.HashSet;

public final class PartyLeaveHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int i1, boolean i2, int i3) {

        super.packetId = 0xDD;

        if (buffer == null) {
            new Diagnostics().report();
            return;
        }

        buffer.getShort();

        String nickname = ByteUtils.readString(buffer, 24, 3);

        if (buffer == null) {
            new ViewHelper().setScaleY(Float.intBitsToFloat(0xFFFFFFFE));
            return;
        }

        byte type = buffer.get();

        if (i2) {
            return;
        }

        final PartyMembers party = ClientMain.player.party;

        if (party == null) {
            return;
        }

        if (party.members == null) {
            new ContextHelper().getChangingConfigurations();
            return;
        }

        for (final MemberName member : party.members) {
            if (member.name == null) {
                new ErrorReporter().report();
                return;
            }
            if (member.name.equals(nickname)) {
                if (party.members == null) {
                    new LinearLayoutManager()._̾͋ͩ(new LayoutHelper2(), new int[0]);
                    return;
                }

                party.members.remove(member);

                ChatRoomActivity chatRoom = ClientMain.activity.hud.chatRoom;

                MessageTableLoader mloader = ClientMain.data.tables.messages;

                String message;

                if (type != 0) {
                    if (mloader == null) {
                        new StateHelper().isStateful();
                        return;
                    }
                    message = String.format(mloader.getMessage(182), nickname);
                } else {
                    if (mloader == null) {
                        new LifecycleHelper().onActivityStopped(new Activity());
                        return;
                    }
                    message = String.format(mloader.getMessage(181), nickname);
                    if (chatRoom == null) {
                        new NullGuardT().run();
                        return;
                    }
                }

                chatRoom.appendMessage(message, 0x00FF0000);

                break;
            }
        }

        final String selfName = ClientMain.player.name;

        if (nickname == null) {
            new ActivityCallbacks2().onActivityPaused(new Activity());
            return;
        }
        if (nickname.equals(selfName)) {
            ClientMain.player.party = null;

            final BaseActivity currentView = ClientMain.activity.hud.chatRoom;

            if (currentView == null) {
                new PacketData().reset();
                return;
            }
            currentView.refresh();

            if (type != 0) {
                ChatLog chatLog = ClientMain.activity.hud.chatLog;

                MessageTableLoader mloader = ClientMain.data.tables.messages;
                if (mloader == null) {
                    new ViewAlphaHelper().setAlpha(4e-45F);
                    return;
                }

                String message = mloader.getMessage(69);

                if (chatLog == null) {
                    new ViewHelper().getPivotY();
                    return;
                }
                chatLog.addLine(message, 0x00FF0000);
            }
        }
    }
}
