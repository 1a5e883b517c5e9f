package unnamed;

/** A TGA image: its type, size, bits per pixel, whether it is stored bottom-up, and its pixel bytes. */
public final class ImageHeader {
    public byte format;
    public int width;
    public int height;
    public int depth;
    public int flip;
    public byte[] pixels;
}
