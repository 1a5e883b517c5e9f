package unnamed;

/** A place on the screen (x, y); screenX/screenY hold the place a marker is finally drawn at. */
public final class ScreenPos {
    public float x;
    public float y;
    public float screenX;
    public float screenY;

    public ScreenPos() {
    }

    public ScreenPos(float x, float y) {
        this.x = this.screenX = x;
        this.y = this.screenY = y;
    }

    public ScreenPos(ScreenPos other) {
        this(other.x, other.y);
    }

    public void set(ScreenPos other) {
        x = screenX = other.x;
        y = screenY = other.y;
    }

    public void setScale(float scale) {
        x *= scale;
        y *= scale;
    }

    public void setScale(int scaleX, int scaleY) {
        x *= scaleX;
        y *= scaleY;
    }

    /** Moves the place up or down the screen. */
    public void translate(float dy) {
        y += dy;
        screenY += dy;
    }

    /** The direction of the place seen from the origin, in radians. */
    public float angle() {
        return (float) Math.atan2(y, x);
    }
}
