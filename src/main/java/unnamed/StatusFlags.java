package unnamed;

public final class StatusFlags {
    public DrawInfo drawInfo = new DrawInfo();
    public int getFrameIndex(long a0) { return 0; }
    public Object getPose(int a0) { return null; }
    public int mode;
    public Matrix4 modelKey;
    public int serverId;
    public int state;
    public long timestamp;
    public String username;
    public int value;
    public float[] values = new float[4];
    public StatusFlags(int a0) { }
    public StatusFlags() { }

    public Object unitTable;
}
