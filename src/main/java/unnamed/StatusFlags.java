package unnamed;

public final class StatusFlags {
    public DrawInfo drawInfo = new DrawInfo();
    public int mode;
    public Matrix4 modelKey;
    public int serverId;
    public int state;
    public long timestamp;
    public String username;
    public int value;
    public float[] values = new float[4];

    public StatusFlags(int mode) {
        this.mode = mode;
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
