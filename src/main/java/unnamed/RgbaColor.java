package unnamed;

/** A colour: red, green, blue, alpha from 0 to 1. */
public final class RgbaColor {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public RgbaColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
