package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public final class EntryTable {

    public int id;
    public byte type;
    public int size;
    public EntryRecord[] entries;
    public short count;

    public EntryTable(ByteBuffer buf) {
        id = buf.getInt();
        type = buf.get();
        // read unknown int
        buf.getInt();
        size = buf.getInt();
        count = buf.getShort();
        entries = new EntryRecord[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new EntryRecord(buf);
        }
    }

    /**
     * The guild's member list (0x0AA5): per member account and character id, head, head colour, sex, job,
     * level, exp given, online, position, last login. The members become the guild board's, named as the
     * client knows the character ids; the members tab is redrawn when shown.
     */
    public static void load(RecordEntry[] entries) {
        if (ClientMain.player.board == null) {
            ClientMain.player.board = new Board();
        }
        LinkedList<GuildMember> members = ClientMain.player.board.members;
        members.clear();
        for (RecordEntry entry : entries) {
            GuildMember member = new GuildMember();
            member.id = entry.idB;
            member.name = ClientMain.data.names.names.get(entry.idB);
            member.job = entry.defense;
            member.level = entry.speed;
            member.count = entry.cost;
            member.online = entry.price != 0;
            member.rank = entry.weight;
            members.add(member);
        }
        GuildPagerActivity pager = ClientMain.activity.hud.guildPager;
        if (pager != null && pager.isViewAttached()) {
            pager.membersPanel.onLayoutReady();
        }
    }
}
