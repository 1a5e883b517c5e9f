package unnamed;

/**
 * A motion track of a primitive effect: a value that goes from start to end over the (scaled, delayed) time,
 * bent by an acceleration and a jerk; looping tracks start again. {@code values} holds the current value,
 * end and acceleration, then the six parameters (so that a track can be copied).
 */
public final class Keyframe {
    public final float[] values = new float[9];
    public boolean loop;

    public Keyframe(float start, float end, float acceleration, float delay, float jerk, float timeScale, boolean loop) {
        set(start, end, acceleration, delay, jerk, timeScale);
        this.loop = loop;
    }

    public void set(float start, float end, float acceleration, float delay, float jerk, float timeScale) {
        values[0] = start;
        values[1] = end;
        values[2] = acceleration;
        values[3] = start;
        values[4] = end;
        values[5] = acceleration;
        values[6] = delay;
        values[7] = jerk;
        values[8] = timeScale;
    }

    /** The value at time t (0 to 1 of the effect's life). */
    public float valueAt(float t) {
        float scale = values[8] != 0f ? values[8] : 1f;
        float u = (t - values[6]) * scale;
        if (loop) u -= (float) Math.floor(u);
        u = Math.max(0f, Math.min(1f, u));
        float v = values[3] + (values[4] - values[3]) * u + values[5] * u * u / 2f + values[7] * u * u * u / 6f;
        values[0] = v;
        return v;
    }
}
