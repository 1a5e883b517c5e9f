package unnamed;

public class PaintStyle {
    public float alpha;
    public float fillAlpha;
    public int fillColor;
    public float strokeAlpha;
    public int strokeColor;
    public float strokeWidth;
    public float trimPathEnd;
    public float trimPathOffset;
    public float trimPathStart;

    public float getAlpha() { return alpha; }
    public float getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(float fillAlpha) { this.fillAlpha = fillAlpha; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public float getStrokeAlpha() { return strokeAlpha; }
    public void setStrokeAlpha(float strokeAlpha) { this.strokeAlpha = strokeAlpha; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float strokeWidth) { this.strokeWidth = strokeWidth; }
    public void setTrimPathEnd(float trimPathEnd) { this.trimPathEnd = trimPathEnd; }
    public float getTrimPathEnd() { return trimPathEnd; }
    public void setTrimPathOffset(float trimPathOffset) { this.trimPathOffset = trimPathOffset; }
    public float getTrimPathOffset() { return trimPathOffset; }
    public void setTrimPathStart(float trimPathStart) { this.trimPathStart = trimPathStart; }
    public float getTrimPathStart() { return trimPathStart; }
}
