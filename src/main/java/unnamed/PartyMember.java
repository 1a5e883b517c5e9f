package unnamed;

/** A party member, by name. */
public final class PartyMember {
    public String name;
}
