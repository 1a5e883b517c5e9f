package unnamed;

/** A world place projected onto the screen. */
public final class ProjectedPoint {
    public float x;
    public float y;

    public ProjectedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void subtract(ProjectedPoint other) {
        x -= other.x;
        y -= other.y;
    }
}
