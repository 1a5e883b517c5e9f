package unnamed;

/** A row of the mail list: the letter (id, sender, title). */
public final class SlotItem {
    public CharacterEntry entry;

    @Override
    public String toString() {
        return entry == null ? "" : entry.name + ": " + entry.description;
    }
}
