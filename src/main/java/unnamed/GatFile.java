package unnamed;

/** A GAT file: size in cells, four corner heights and a type (0 walkable, 1 wall, 5 cliff...) per cell. */
public final class GatFile {
    public byte[] magic = new byte[4];
    public int width;
    public int height;
    public float[] corners;
    public byte[] types;

    /** The corner heights of a cell, or null outside the map. */
    public GatCell getCell(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) return null;
        int i = (y * width + x) * 4;
        GatCell cell = new GatCell();
        cell.c0 = corners[i];
        cell.c1 = corners[i + 1];
        cell.c2 = corners[i + 2];
        cell.c3 = corners[i + 3];
        return cell;
    }
}
