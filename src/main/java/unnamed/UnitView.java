package unnamed;

/** The view of a ground skill unit (a {@link Tile}); its label is the unit's zone name. */
public final class UnitView extends ActorView {
    public final Tile tile;
    public String label;

    public UnitView(Tile tile) {
        this.tile = tile;
        bind(tile);
    }

    public String getLabel() {
        return label;
    }

    public void update() {
        label = tile.zone != null && tile.zone != ZoneType.WZ_NONE ? tile.zone.name() : null;
    }
}
