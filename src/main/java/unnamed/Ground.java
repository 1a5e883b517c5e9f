package unnamed;

/**
 * The ground of the current map as the units see it: which cells can be walked (blocks), the marker of the
 * player's map position (mapSprite) and the marker of the cell walked to (walkTarget).
 */
public final class Ground {
    public static final class Marker {
        public MapSprite mapSprite;
        public boolean visible;
    }

    public BlockMap blocks;
    public final Marker mapSprite = new Marker();
    public final Marker walkTarget = new Marker();

    public boolean isReady() {
        return blocks != null;
    }
}
