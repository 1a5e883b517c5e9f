package unnamed;

/** The member picked in the guild window (its name and index). */
public final class GuildInfo {
    public String selectedName;
    public int index;
}
