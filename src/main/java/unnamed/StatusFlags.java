package unnamed;

public final class StatusFlags {
    public DrawInfo drawInfo = new DrawInfo();
    public int mode;
    public Matrix4 modelKey;
    public int state;
    public long timestamp;
    public int value;
    public float[] values = new float[4];

    /** A map screen status of the given mode, made now (modes 4 and 5 last two seconds: FrameUpdateTask). */
    public StatusFlags(int mode) {
        this.mode = mode;
        this.timestamp = System.currentTimeMillis();
    }

    public StatusFlags() {
    }

    public int getFrameIndex(long time) {
        return 0;
    }

    public Pose getPose(int frameIndex) {
        return null;
    }
}
