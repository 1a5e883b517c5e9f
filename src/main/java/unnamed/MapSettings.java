package unnamed;

/** The map-wide settings unit (unit class, range, flag and four values). */
public final class MapSettings extends BaseSprite {
    public final int range;
    public final byte flag;
    public final int[] values;

    public MapSettings(int unitClass, int range, byte flag, int a, int b, int c, int d) {
        super(UnitType.NPC, 0, unitClass, 0, 0, 0, 0);
        this.range = range;
        this.flag = flag;
        this.values = new int[]{a, b, c, d};
    }
}
