package unnamed;

/** A colour: red, green, blue, alpha from 0 to 1. */
public final class Rgba {
    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public Rgba(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
