package unnamed;

/** An actor shown on the map. */
public class Actor {
    public int id;
    public UnitType type;

    // Items, skill units and pets are not units one fights or talks to.
    public final boolean isUnit() {
        return type != UnitType.ITEM && type != UnitType.SKILL && type != UnitType.PET;
    }

    // Monsters are the player's enemies.
    public final Relation relation() {
        return type == UnitType.MOB ? Relation.ENEMY : Relation.NEUTRAL;
    }
}
