package unnamed;

/**
 * An item lying on the ground (0x009D, 0x009E, 0x084B): its unit id, item id, whether it is identified, its cell and
 * its place in the cell in hundredths (the packets' sub-cell bytes b give (b - 9) * 5).
 */
public final class FloorItem extends BaseSprite {
    public final boolean identified;

    public FloorItem(int id, int itemId, byte identified, short x, short y, int offsetX, int offsetY) {
        super(UnitType.ITEM, id, itemId, 0, 0, x, y);
        this.identified = identified != 0;
        offset.set(offsetX, offsetY);
    }

    @Override
    public UnitInfo getUnitInfo() {
        UnitInfo info = super.getUnitInfo();
        info.female = identified;
        return info;
    }
}
