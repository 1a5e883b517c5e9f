package unnamed;

/** A panel showing the party on the map. */
public final class MonsterPanel {
    public SlotMap scene = new SlotMap();
}
