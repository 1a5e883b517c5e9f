package unnamed;

public final class PathHolder {
    public long castTime;
    public Animation currentAnimation;
    public long duration;
    public float getFillAlpha() { return 0; }
    public int getFillColor() { return 0; }
    public float getStrokeAlpha() { return 0; }
    public int getStrokeColor() { return 0; }
    public float getStrokeWidth() { return 0; }
    public float getTrimPathEnd() { return 0; }
    public float getTrimPathOffset() { return 0; }
    public float getTrimPathStart() { return 0; }
    public Animation hitAnim;
    public int nextAction;
    public Animation pendingAnimation;
    public int rate;
    public void setStrokeAlpha(float a0) { }
    public void setStrokeColor(int a0) { }
    public void setTrimPathOffset(float a0) { }
    public void setTrimPathStart(float a0) { }
    public long startTime;
    public int targetClassId;
    public int targetId;
    public Animation walkAnim;

    public Animation anim1;
    public Animation anim2;
}
