package unnamed;

/** Draws one map layer at a time; {@code set} chooses it (and whether to redraw everything). */
public final class MapRenderer {
    public MapLayer layer;
    public boolean redrawAll;

    public void set(MapLayer layer, boolean redrawAll) {
        this.layer = layer;
        this.redrawAll = redrawAll;
    }
}
