package unnamed;

/** One image placed in an animation frame: image index, image kind (0 paletted, 1 ARGB), mirroring, offset. */
public class Chunk {
    public int cacheIndex = -1;
    public int source;
    public int flipMode;
    public int x;
    public int y;
}
