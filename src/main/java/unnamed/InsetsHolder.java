package unnamed;

public final class InsetsHolder {
    public GndTile[] items;
    public int size;
    public int[] tileIds;
}
