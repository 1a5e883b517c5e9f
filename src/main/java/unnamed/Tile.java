package unnamed;

/** A ground skill unit occupying a cell (ice wall, traps...). */
public final class Tile extends BaseSprite {
    public ZoneType zone;

    public Tile(int id, ZoneType zone, int x, int y) {
        super(UnitType.SKILL, id, 0, 0, 0, x, y);
        this.zone = zone;
    }
}
