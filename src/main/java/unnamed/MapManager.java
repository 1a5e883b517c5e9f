package unnamed;

/** Turns map cells (with offsets in hundredths of a cell) into world places. */
public class MapManager extends MapState {
    /** The centre of the cell moved by the offset, in cell units, on the ground. */
    public Vector3 positionOf(int cellX, int cellY, int offX, int offY) {
        return new Vector3(cellX + (offX + 50) / 100f, 0f, cellY + (offY + 50) / 100f);
    }
}
