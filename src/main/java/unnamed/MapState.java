package unnamed;

/** The map's drawing layers (the active one) and the renderer they are drawn with. */
public class MapState {
    public static final class Layers {
        public MapLayer active;
    }

    public final Layers layers = new Layers();
    public MapRenderer renderer;
}
