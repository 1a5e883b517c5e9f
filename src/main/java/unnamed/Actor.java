package unnamed;

/** An actor shown on the map. */
public class Actor {
    public int id;
    public UnitType type;
    public int hp;
    public Relation relation = Relation.NEUTRAL;

    // Items, skill units and pets are not units one fights or talks to.
    public final boolean isUnit() {
        return type != UnitType.ITEM && type != UnitType.SKILL && type != UnitType.PET;
    }

    public final boolean isAlive() {
        return hp > 0;
    }

    public final Relation relation() {
        return relation;
    }
}
