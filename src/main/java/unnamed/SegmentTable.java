/*
 * A plain holder for texture entries, dimensions, texture count and texture size.
 */
package unnamed;

public final class SegmentTable {
	public TextureEntry[] textures;
	public int width;
	public int height;

	public SegmentTable() {
	}

    public int textureCount;
    public int textureSize;
}
