package unnamed;

/**
 * One image of a sprite file: paletted pixels (one byte a pixel, row by row from the top) with the palette to
 * use (null: the file's); {@code pending}/{@code dirty} count uploads to GL still to do.
 */
public final class CacheChunk {
    public int width;
    public int height;
    public byte[] pixels;
    public int[] palette;
    public int pending;
    public int dirty;

    public CacheChunk(int width, int height, byte[] pixels, int[] palette) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.palette = palette;
        this.pending = 1;
    }
}
