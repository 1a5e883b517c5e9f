package unnamed;

/** The guild's skills, one line each. */
public final class GuildSkillAdapter extends RowAdapter {
}
