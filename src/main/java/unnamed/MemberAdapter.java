package unnamed;

/** The guild's members, one line each: name, position, job, level, online. */
public final class MemberAdapter extends RowAdapter {
    public MemberAdapter() {
        Board board = ClientMain.player.board;
        for (GuildMember member : board.members) {
            String position = member.rank >= 0 ? board.slotAt(member.rank).name : null;
            rows.add((member.name != null ? member.name : "#" + member.id) + "  " + (position != null ? position : "")
                    + "  " + member.job + "  Lv " + member.level + (member.online ? "" : "  -"));
        }
    }
}
