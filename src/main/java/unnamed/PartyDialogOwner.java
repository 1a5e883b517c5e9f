package unnamed;

/** A party or guild member row a dialog acts on: the member, and the guild it is in. */
public final class PartyDialogOwner {
    public final Member member;
    public final Guild guild;

    public static final class Member {
        /** The member's account id (a row with the player's own id is the player). */
        public int id;
        public String name;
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
