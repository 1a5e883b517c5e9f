package unnamed;

/** A party member row a dialog acts on: the member. */
public final class PartyDialogOwner {
    public final Member member;

    public static final class Member {
        /** The member's account id (a row with the player's own id is the player). */
        public int id;
        public String name;
    }

    public PartyDialogOwner(Member member) {
        this.member = member;
    }

    @Override
    public String toString() {
        return member.name;
    }
}
