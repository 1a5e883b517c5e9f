package unnamed;

/** A party or guild member: id, name, cell. */
public final class Member {
    public int id;
    public String name;
    public int role;
    public int x;
    public int y;
}
