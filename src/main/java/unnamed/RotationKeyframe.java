/*
 * Rotation keyframe made of a time and four floats in x, y, z, w order. It is either read from a
 * buffer or built from an angle and an axis. The buffer constructor reads an int time and then
 * four floats.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RotationKeyframe {
    public int time;
    public float[] values;

    public RotationKeyframe(ByteBuffer buffer) {
        this.time = 0;
        this.values = new float[4];

        int readTime = buffer.getInt();
        this.time = readTime;
        // A negative time is only logged; it is still stored and reading goes on.
        if (readTime < 0) {
            String errMessage = LookupTables.newStringBuilder("rotation frame time ")
                    .append(readTime)
                    .append(" < 0")
                    .toString();
            Logger2.error(errMessage);
        }
        float[] readValues = this.values;
        ByteUtils.readFloats(buffer, readValues);
    }

    public RotationKeyframe(float angle, float[] axis) {
        this.time = 0;
        this.values = new float[4];

        // Math.sin and Math.cos take radians. Each of the first three values is the axis component
        // times sin(angle/2), and w is cos(angle/2), so a unit axis gives a unit quaternion. For
        // example, angle π about (0,0,1) gives (0,0,1,0). The axis needs at least three entries.
        double halfAngle = angle / 2.0f;
        float sinHalf = (float) Math.sin(halfAngle);
        int i = 0;
        for (; i < 3; i++) {
            float[] vals = this.values;
            float axisVal = axis[i];
            vals[i] = axisVal * sinHalf;
        }
        float cosHalf = (float) Math.cos(halfAngle);
        this.values[3] = cosHalf;
    }

    public float[] quaternion;
}
