package unnamed;

/** The style of a drawn path: its stroke colour and fill alpha. */
public final class PathStyle {
    public int strokeColor;
    public float fillAlpha = 1.0F;

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(int color) {
        strokeColor = color;
    }

    public final void setFillAlpha(float alpha) {
        fillAlpha = alpha;
    }
}
