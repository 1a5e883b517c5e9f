package unnamed;

import java.util.Arrays;

/**
 * Texture pixels with placement; pixels holds one byte per texel.
 */
public final class TextureData {
    public byte format;
    public short x, y;
    public short width, height;
    public byte[] pixels;
    public int id;
    public boolean isPowerOfTwo, dirty;
    public String name;

    public TextureData(byte[] data, byte format, short x, short y, short width, short height, String name, int id) {
        this.format = format;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
        this.id = id;
        // Copies width times height bytes, padding a short source with zeros and cutting a long
        // one.
        this.pixels = Arrays.copyOf(data, width * height);
        // A power of two has one bit set, so n and n minus 1 share none; 64 and 32 pass, 48 fails.
        this.isPowerOfTwo = ((this.width & (this.width - 1)) | (this.height & (this.height - 1))) == 0;
        u = x; v = y; u1 = width; v1 = height; alpha = format; // placement as GroundMap bakes it into the ground UVs
    }

    public final float[] getQuadCoords() {
        // With halfPixel on, far edges shrink by one so a 16 wide texture spans 0 to 15.
        int i = AppPaths.halfPixel ? 1 : 0;
        return new float[]{
                0, 0, x, y,
                0, height-i, x, y,
                width-i, 0, x, y,
                width-i, height-i, x, y,
        };
    }

    public float alpha;
    public float depth;
    public float[] getBuffer() {
        return getQuadCoords();
    }
    public float layer;
    public float paramA;
    public float paramB;
    public float u;
    public int u1;
    public int uOffset;
    public float v;
    public int v1;
    public int vOffset;
}
