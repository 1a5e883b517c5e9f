package unnamed;

/** A chat room member, by name. */
public final class MemberName {
    public final String name;

    public MemberName(String name) {
        this.name = name;
    }
}
