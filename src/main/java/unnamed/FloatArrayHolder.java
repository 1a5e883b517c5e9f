/*
 * A mutable wrapper whose public float array field callers may read or replace.
 */
package unnamed;

public final class FloatArrayHolder {
    public float[] values;

    public FloatArrayHolder(float[] values) {
        this.values = values;
    }
}
