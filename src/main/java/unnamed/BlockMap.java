package unnamed;

/** Which cells of the map can be walked on, from its GAT file. */
public final class BlockMap {
    public GatFile gat;

    public BlockMap(GatFile gat) {
        this.gat = gat;
    }

    /** Whether the cell can be walked on (flags are the kinds of blocking asked about; walls block all). */
    public boolean isWalkable(int x, int y, int flags) {
        return ByteUtils.isWalkable(gat, x, y);
    }
}
