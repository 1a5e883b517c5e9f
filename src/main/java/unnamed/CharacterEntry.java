package unnamed;

/** A character of a list: id, name and description. */
public final class CharacterEntry {
    public int id;
    public String name;
    public String description;
}
