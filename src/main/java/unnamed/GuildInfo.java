package unnamed;

import java.util.ArrayList;

/** The player's guild: its level, its members and expelled members, and the member picked in the guild window. */
public final class GuildInfo {
    public final Roster members = new Roster();
    public String selectedName;
    public int index;
    public int level;

    public static final class Roster extends ArrayList<GuildMember> {
        public final Expulsions expulsions = new Expulsions();
    }

    public static final class Expulsions {
        public final ArrayList<LayoutViews.Info> list = new ArrayList<>();
    }
}
