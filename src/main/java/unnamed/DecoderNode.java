package unnamed;

/** A palette colour (red, green, blue, alpha bytes). */
public final class DecoderNode {
    public int red, green, blue, alpha;
}
