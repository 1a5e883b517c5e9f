package unnamed;

/** A unit drawn on a board. */
public final class EntitySprite {
    public BattleSprite battle;

    public final BattleSprite getBattle() {
        return battle;
    }
}
