package unnamed;

/** A unit drawn from sprite stats (id, frame count, limit) at a level; MapLoader makes the map's backdrop ones. */
public final class SpriteSource extends BaseSprite {
    public final SpriteStats stats;

    public SpriteSource(SpriteStats stats, int level) {
        super(UnitType.NPC, stats.id, stats.id, 0, 0, 0, 0);
        this.stats = stats;
        this.level = level;
    }
}
