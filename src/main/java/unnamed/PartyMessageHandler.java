/*
 * Handles party message 0x105, which carries a party id, a 24-byte sender name and a result byte.
 * A result whose ArrayFactory.values(2) entry is 2 logs a leave failure to the chat log.
 * Otherwise, when the registry, player and party records all exist, an id equal to the player's
 * own clears the party, refreshes the window, logs message 85 and empties the camera's member map;
 * any other id is removed from the party entries and from the camera, and the window is hidden if
 * it is active.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Server message handler for 0x105 (Party message).
 */
public final class PartyMessageHandler extends PacketHandler {
    @Override
    public final void handle(ByteBuffer buffer, int length, boolean drain, int flags) {
        Registry monsterPanel;
        this.packetId = 0x105;

        if (buffer == null) {
            return;
        }
        // All three fields are read before the drain check, so a drained packet is still consumed
        // in full.
        int partyId = buffer.getInt();
        String senderName = ByteUtils.readString(buffer, 24, 3);
        if (buffer == null) {
            return;
        }
        byte result = buffer.get();
        if (drain) {
            return;
        }
        ChatLog chatLog;
        // The result byte indexes the array directly, so a value outside its bounds, including a
        // negative byte, throws ArrayIndexOutOfBoundsException.
        if (ArrayFactory.values(2)[result] == 2) {
            chatLog = ClientMain.activity.hud.chatLog;
            StringBuilder sb = new StringBuilder();
            if (sb == null) {
                return;
            }
            sb.append(senderName);
            if (sb == null) {
                return;
            }
            sb.append(" failed to leave the party o_O");
            if (sb == null) {
                return;
            }
            String msg = sb.toString();

            if (chatLog == null) {
                return;
            }
            chatLog.append(msg, 0xFF0000);
            return;
        }
        // The registry only gates the update below.
        if ((monsterPanel = ClientMain.registry) != null) {
            SceneState world = ClientMain.player;
            if (world != null) {
                RecordTable party = world.records;
                if (party != null) {
                    if (partyId == world.id) {
                        world.records = null;
                        BaseActivity baseActivity = ClientMain.activity.hud.connection.window;
                        if (baseActivity == null) {
                            return;
                        }
                        baseActivity.refresh();
                        chatLog = ClientMain.activity.hud.chatLog;
                        MessageTableLoader monsterTable = ClientMain.world.data.messages;
                        if (monsterTable == null) {
                            return;
                        }
                        String field = monsterTable.get(85);
                        if (chatLog == null) {
                            return;
                        }
                        chatLog.append(field, 0xFFFF);
                        Camera camera = ClientMain.world.groundMap.camera;
                        if (camera != null) {
                            camera.members = new HashMap<>();
                        }
                    } else {
                        int total = party.entries.length;
                        RecordEntry[] remaining = new RecordEntry[total];
                        int kept = 0;
                        // Entries with another id are copied forward in order, so every entry
                        // matching partyId is dropped: ids 4, 9, 12 with partyId 9 give 4, 12 and
                        // kept 2.
                        for (int i = 0; i < total; i++) {
                            RecordEntry[] entries = ClientMain.player.records.entries;
                            if (entries[i].id != partyId) {
                                remaining[kept] = entries[i];
                                kept++;
                            }
                        }

                        // When nothing matched, kept equals total and the records, window and
                        // camera are left untouched.
                        if (kept == total) {
                            return;
                        }
                        // Arrays.copyOf trims the buffer to the kept count, so no trailing null
                        // slots remain.
                        ClientMain.player.records.entries = Arrays.copyOf(remaining, kept);
                        BaseActivity baseActivity = ClientMain.activity.hud.connection.window;
                        if (baseActivity == null) {
                            return;
                        }
                        if (baseActivity.isActive()) {
                            BaseActivity baseActivity1 = ClientMain.activity.hud.connection.window;
                            if (baseActivity1 == null) {
                                return;
                            }
                            baseActivity1.hide();
                        }
                        Camera camera = ClientMain.world.groundMap.camera;
                        if (camera != null) {
                            if (camera == null) {
                                return;
                            }
                            camera.remove(partyId);
                        }
                    }
                }
            }
        }
    }
}
