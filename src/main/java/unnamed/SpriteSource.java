package unnamed;

/** A unit drawn from sprite stats (id, frame count, limit) at a level; MapLoader makes the map's backdrop ones. */
public final class SpriteSource extends BattleSprite {
    public SpriteSource(SpriteStats stats, int level) {
        type = unitType = UnitType.NPC;
        id = unitClass = classId = typeIndex = stats.id;
        this.level = level;
    }
}
