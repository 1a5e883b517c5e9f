/*
 * Holds mutable per-frame playback values for one Animation, which is fixed at construction. All
 * other fields start at zero or null.
 */
package unnamed;

public final class RenderState {
    public final Animation animation;
    public float[] endValues;
    public int frameCount;
    public float speed;
    public int frame;
    public Vector3 position;
    public float[] startValues;
    public float alpha;
    public float time;

    public RenderState(final Animation animation) {
        this.animation = animation;
    }
}
