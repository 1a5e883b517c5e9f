/*
 * Mutable holder of a body's position and velocity, plus a flag and counter.
 */
package unnamed;

public final class BodyState {
    public Point2 position;
    public Point2 velocity;
    public boolean flag;
    public int count;

    public BodyState() {
        position = new Point2();
        velocity = new Point2();
    }
}
