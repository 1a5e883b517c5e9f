package unnamed;

/** A stroked and filled text style: stroke width, fill colour, and the offset of its trimmed part. */
public final class StyledString {
    public float strokeWidth = 1.0F;
    public int fillColor;
    public float trimPathOffset;

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setFillColor(int color) {
        fillColor = color;
    }

    public final float getTrimPathOffset() {
        return trimPathOffset;
    }

    public final void setTrimPathOffset(float offset) {
        trimPathOffset = offset;
    }
}
