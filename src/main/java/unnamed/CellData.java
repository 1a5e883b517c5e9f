package unnamed;

/** One GND cell: the heights of its four corners and its top, side (east) and front (north) tile numbers (-1: none). */
public final class CellData {
    public final float heightSW;
    public final float heightSE;
    public final float heightNW;
    public final float heightNE;
    public final int topTile;
    public final int sideTile;
    public final int frontTile;

    public CellData(RecordHeader2 record) {
        heightSW = record.x;
        heightSE = record.y;
        heightNW = record.z;
        heightNE = record.w;
        topTile = record.first;
        sideTile = record.second;
        frontTile = record.third;
    }
}
