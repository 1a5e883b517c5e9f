/*
 * Mutable touch tracking record; clear() returns it to its idle values.
 */
package unnamed;

public final class TouchState2 {
    public int mode;
    public float velocity;
    public int pointerId;

    public final void clear() {
        // -1 cannot match any real pointer id, since those are never negative.
        pointerId = -1;
        mode = 0;
        velocity = 0;
    }
}
