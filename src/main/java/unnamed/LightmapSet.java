package unnamed;

/**
 * Holds an array of lightmaps with a separate count field.
 */
public final class LightmapSet {
    public Lightmap[] lightmaps;
    public int count;
}
