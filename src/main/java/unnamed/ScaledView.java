package unnamed;

public final class ScaledView {
    public float getScaleX() { return 0; }
}
