package unnamed;

/** State of an octree colour quantization (TextureAtlas.quantize, OctreeNode). */
public final class OctreeQuantizer {
    public int leafCount;
    public int maxColors;
    public int maxDepth;
    public int maxLevel;
    public int nodeCount;
    public int[] palette;
    public int paletteSize;
    public int[] pixels;
    public int[] result;
    public OctreeNode root;
    public int width;
    /** Quantizes ARGB pixels (rows of the given width) to at most maxColors colours. */
    public OctreeQuantizer(int[] pixels, int width, int maxColors) {
        this.pixels = pixels;
        this.width = width;
        this.maxColors = maxColors;
        this.maxDepth = this.maxLevel = 8;
        this.palette = new int[4096];
        this.root = new OctreeNode(this);
    }
}
