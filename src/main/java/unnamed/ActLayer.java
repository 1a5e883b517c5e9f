package unnamed;

/**
 * One layer of an ACT frame: which image (index, kind 0 paletted / 1 ARGB), where, mirrored or not, its
 * colour (R, G, B, A from the low byte up), scale and rotation in degrees.
 */
public final class ActLayer extends Chunk {
    public int spriteIndex;
    public int spriteType;
    public int offsetX;
    public int offsetY;
    public int mirror;
    public int color = -1;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int rotation;
    public int width;
    public int height;

    /** Copies the values into the names FrameRenderer reads. */
    public void sync() {
        cacheIndex = spriteIndex;
        source = spriteType;
        flipMode = mirror;
        x = offsetX;
        y = offsetY;
    }
}
