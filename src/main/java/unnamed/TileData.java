/*
 * Mutable holder for a zoom, a layer, an extra int and two int arrays; every constructor stores
 * the arrays by reference, so later changes by the caller show through.
 */
package unnamed;

public final class TileData {
    public int zoom;
    public int layer;
    public int extra;
    public int[] values;
    public int[] counts;

    public TileData(int zoom, int layer, int extra, int[] values, int[] counts) {
        this.zoom = zoom;
        this.layer = layer;
        this.extra = extra;
        this.values = values;
        this.counts = counts;
    }

    /**
     * Leaves extra at its default of 0.
     */
    public TileData(int zoom, int layer, int[] values, int[] counts) {
        this.zoom = zoom;
        this.layer = layer;
        this.values = values;
        this.counts = counts;
    }

    /**
     * Sets layer to -1 and leaves extra at 0.
     */
    public TileData(int zoom, int[] values, int[] counts) {
        this.zoom = zoom;
        this.layer = -1;
        this.values = values;
        this.counts = counts;
    }
}
