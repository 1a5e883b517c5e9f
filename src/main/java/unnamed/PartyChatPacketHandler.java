/*
 * Handles a one-byte party notification by mapping the byte to a case and acting on shared
 * ClientMain state. Case 0 writes message 78 to the HUD chat, rebuilds the scene's record table as
 * a single entry for the local player, sends a PartyUpdate when ownerId is 2, then refreshes the
 * party screen and the HUD activity. Cases 1 and 2 only write messages 79 and 80 to the chat. Each
 * missing dependency ends the case early, so the steps after it are skipped.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;

public final class PartyChatPacketHandler extends PacketHandler {

    @Override
    public final void handle(ByteBuffer buffer, int arg1, boolean skip, int arg3) {
        // The timeout is set before the null and skip checks, so it changes on every call, even
        // when nothing else happens.
        this.packetId = 250;
        if (buffer != null) {
            // The byte is consumed before the skip check, so a skipped packet still advances the
            // buffer past its one-byte body.
            byte raw = buffer.get();
            if (skip) {
                return;
            }
            // The byte indexes table 3 directly, and the looked-up value picks the case; any
            // result other than 0, 1 or 2 falls to the default branch and does nothing.
            int proto = ArrayFactory.ordinal(ArrayFactory.values(3)[raw]);
            switch (proto) {
                case 0: {
                    ChatLog log = ClientMain.activity.hud.chatLog;
                    MessageTableLoader ml = ClientMain.data.tables.messages;
                    if (ml == null) {
                        new ViewHelper().getLocalMatrix();
                        return;
                    }
                    // The message is fetched before the chat log is checked, but it is only
                    // written once both the table and the log exist.
                    String msg = ml.getMessage(78);
                    if (log == null) {
                        Activity a = new Activity();
                        new ActivityCallbacks().onActivityDestroyed(a);
                        return;
                    }
                    log.write(msg, 65535);
                    SceneState ws = ClientMain.player;
                    // The table is created only when absent, so an existing one is reused; its
                    // level, slot and entries are overwritten below either way.
                    if (ws.records == null) {
                        ws.records = new RecordTable();
                    }
                    ws.records.level = ClientMain.activity.hud.party.state;
                    ClientMain.player.records.slot = ClientMain.activity.hud.party.choice;
                    // A fresh one-element array replaces any earlier entries, so after this case
                    // the table always describes exactly one entry: the player's current scene x/y
                    // and profile name, visible, with count 1.
                    ClientMain.player.records.entries = new RecordEntry[1];
                    ClientMain.player.records.entries[0] = new RecordEntry();
                    ClientMain.player.records.entries[0].x = ClientMain.player.x;
                    ClientMain.player.records.entries[0].y = ClientMain.player.y;
                    ClientMain.player.records.entries[0].name = ClientMain.player.name;
                    ClientMain.player.records.entries[0].visible = true;
                    ClientMain.player.records.entries[0].count = 1;
                    // Only an ownerId of exactly 2 sends the update, carrying the same ownerId,
                    // level and slot just copied into the table.
                    if (ClientMain.activity.hud.party.index1 == 2) {
                        ConnectionThread conn = ClientMain.connection;
                        PartyUpdate pkt = new PartyUpdate(ClientMain.activity.hud.party.index1, ClientMain.activity.hud.party.state, ClientMain.activity.hud.party.choice);
                        if (conn == null) {
                            new ArgHandler().reject(-3);
                            return;
                        }
                        conn.send(pkt);
                    }
                    PartyOrganizationScreen pos = ClientMain.activity.hud.party;
                    if (pos == null) {
                        new ViewAlphaHelper().getRootAlpha();
                        return;
                    }
                    // The refreshes run after the table is rebuilt and any update is sent.
                    pos.refresh();
                    BaseActivity ba = ClientMain.activity.hud.currentPanel;
                    if (ba == null) {
                        LayoutHelper2 cb = new LayoutHelper2();
                        new LinearLayoutManager()._̳͎͟(cb);
                        return;
                    }
                    ba.refresh();
                    return;
                }
                case 1: {
                    ChatLog log = ClientMain.activity.hud.chatLog;
                    MessageTableLoader ml = ClientMain.data.tables.messages;
                    if (ml == null) {
                        new LayoutHelper().mutate();
                        return;
                    }
                    String msg = ml.getMessage(79);
                    if (log == null) {
                        new ErrorReporter().reportFailure();
                        return;
                    }
                    // Cases 1 and 2 differ only in message index (79 versus 80); both pass
                    // 0xFF0000 as the second argument, while case 0 passes 65535.
                    log.write(msg, 0xFF0000);
                    return;
                }
                case 2: {
                    ChatLog log = ClientMain.activity.hud.chatLog;
                    MessageTableLoader ml = ClientMain.data.tables.messages;
                    String msg = ml.getMessage(80);
                    if (log == null) {
                        new ErrorReporter().reportFailure();
                        return;
                    }
                    log.write(msg, 0xFF0000);
                    return;
                }
                default:
                    break;
            }
        } else {
            new ErrorReporter().report();
            return;
        }
    }
}
