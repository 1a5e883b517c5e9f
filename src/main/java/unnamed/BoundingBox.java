package unnamed;

/** An axis-aligned box grown point by point; compute() gives its centre and half extent, computeOffset() the centre offset. */
public final class BoundingBox {
    public float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
    public float[] center = new float[3];
    public float[] extent = new float[3];
    public float[] offset = new float[3];

    public void addCoords(float[] p) {
        extend(p);
    }

    public void extend(float[] p) {
        for (int i = 0; i < 3; i++) {
            if (p[i] < min[i]) min[i] = p[i];
            if (p[i] > max[i]) max[i] = p[i];
        }
    }

    public void compute() {
        for (int i = 0; i < 3; i++) {
            center[i] = (min[i] + max[i]) / 2f;
            extent[i] = (max[i] - min[i]) / 2f;
        }
    }

    public void finish() {
        compute();
    }

    public void computeOffset() {
        compute();
        System.arraycopy(center, 0, offset, 0, 3);
    }
}
