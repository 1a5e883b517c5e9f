package unnamed;

/** The guild's skills (0x0162), one line each: name, level, sp. */
public final class GuildSkillAdapter extends RowAdapter {
    public GuildSkillAdapter() {
        for (ItemWrapper skill : ClientMain.player.board.items) {
            SkillInfo info = ClientMain.data.skillTable.get(skill.id);
            rows.add((info != null ? info.displayName : "#" + skill.id) + "  Lv " + skill.value + "  SP " + skill.count);
        }
    }
}
