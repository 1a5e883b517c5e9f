package unnamed;

/** A unit's cast or walk in progress: its times, actions and target. */
public final class PathHolder {
    public Animation currentAnimation;
    public long duration;
    public Animation hitAnim;
    public int nextAction;
    public Animation pendingAnimation;
    public long startTime;
    public int targetClassId;
    public Animation walkAnim;
    public Animation anim1;
    public Animation anim2;
    public float strokeAlpha;
    public int strokeColor;
    public float trimPathStart;
    public float trimPathOffset;

    public float getFillAlpha() {
        return 0;
    }

    public int getFillColor() {
        return 0;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return 0;
    }

    public float getTrimPathEnd() {
        return 0;
    }

    public float getTrimPathOffset() {
        return trimPathOffset;
    }

    public float getTrimPathStart() {
        return trimPathStart;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setTrimPathOffset(float trimPathOffset) {
        this.trimPathOffset = trimPathOffset;
    }

    public void setTrimPathStart(float trimPathStart) {
        this.trimPathStart = trimPathStart;
    }
}
