package unnamed;

/** One particle of a primitive effect: its geometry, colour, transforms and timing (PrimEffect). */
public final class Particle {
    public float[] blockA;
    public float[] blockB;
    public float[] blockC;
    public float[] blockD;
    public float[] blockE;
    public CacheChunk chunk;
    public float[] color;
    public float fade;
    public CacheChunk frame;
    public float[] geom;
    public Matrix4 matrix;
    public float[] offset;
    public FloatArrayHolder pointsA = new FloatArrayHolder(new float[16]);
    public FloatArrayHolder pointsB = new FloatArrayHolder(new float[16]);
    public float[] position;
    public float[] scale2;
    public long startTime;
    public Matrix4 transform;
    public Particle() {
    }

    /** A copy of another particle (arrays copied, transforms and images shared). */
    public Particle(Particle o) {
        if (o == null) return;
        blockA = copy(o.blockA);
        blockB = copy(o.blockB);
        blockC = copy(o.blockC);
        blockD = copy(o.blockD);
        blockE = copy(o.blockE);
        color = copy(o.color);
        geom = copy(o.geom);
        offset = copy(o.offset);
        position = copy(o.position);
        scale2 = copy(o.scale2);
        chunk = o.chunk;
        frame = o.frame;
        fade = o.fade;
        matrix = o.matrix;
        transform = o.transform;
        startTime = o.startTime;
        pointsA = new FloatArrayHolder(o.pointsA.values.clone());
        pointsB = new FloatArrayHolder(o.pointsB.values.clone());
    }

    private static float[] copy(float[] a) {
        return a == null ? null : a.clone();
    }
}
