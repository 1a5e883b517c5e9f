package unnamed;

/** A party or guild member row a dialog acts on: the member, and the guild it is in. */
public final class PartyDialogOwner {
    public final Member member;
    public final Guild guild;

    public static final class Member {
        public int id;
        public String name;
        /** The member's unit id (a row whose role is the player's own id is the player). */
        public int role;
    }

    public static final class Guild {
        public int leaderId;
    }

    public PartyDialogOwner(Member member, Guild guild) {
        this.member = member;
        this.guild = guild;
    }

    @Override
    public String toString() {
        return member.name;
    }
}
