package unnamed;

/** A point or vector with float coordinates. */
public final class Point2 {
    public float x;
    public float y;
}
