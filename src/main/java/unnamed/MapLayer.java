package unnamed;

/** A drawing layer of the map. */
public final class MapLayer {
    public String name;
}
