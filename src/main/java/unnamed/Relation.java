package unnamed;

/** How an actor stands to the player. */
public enum Relation {
    SELF, PARTY, GUILD, NEUTRAL, ENEMY;

    public final boolean isHostile() {
        return this == ENEMY;
    }
}
