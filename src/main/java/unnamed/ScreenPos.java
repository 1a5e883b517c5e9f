package unnamed;

/** A place on the screen (x, y). */
public final class ScreenPos {
    public float x;
    public float y;

    public ScreenPos() {
    }

    public ScreenPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ScreenPos(ScreenPos other) {
        this(other.x, other.y);
    }

    public void set(ScreenPos other) {
        x = other.x;
        y = other.y;
    }

    public void setScale(float scale) {
        x *= scale;
        y *= scale;
    }

    /** Moves the place by (dx, dy): MapController.toScreenPos takes a projected -1..1 to 0..2 with (1, 1). */
    public void setScale(int dx, int dy) {
        x += dx;
        y += dy;
    }

    /** Moves the place up or down the screen. */
    public void translate(float dy) {
        y += dy;
    }

    /** The direction of the place seen from the origin, in radians. */
    public float angle() {
        return (float) Math.atan2(y, x);
    }
}
