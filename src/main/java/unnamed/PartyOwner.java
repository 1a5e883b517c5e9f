package unnamed;

/** A window about the party: the party's data (its leader). */
public final class PartyOwner {
    public final PartyData partyData = new PartyData();

    public static final class PartyData {
        public PartyDialogOwner.Member leader = new PartyDialogOwner.Member();
    }
}
