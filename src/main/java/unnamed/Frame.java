package unnamed;

/**
 * What the GL thread draws of one unit in a frame (MapController.buildFrames): the unit, its pose, model
 * transform and values, its distance to the camera (frames are drawn farthest first), and its board's and
 * cursors' transforms.
 */
public final class Frame {
    public Object actor;
    public DrawInfo drawInfo;
    public Pose pose;
    public Matrix4 transform;
    public float[] values;
    public float depth;
    public boolean mirrored;
    public int width;
    public int height;
    public float rotation;
    public boolean flipped;
    public Object pendingRequest;
    public Matrix4 mainTransform;
    public float[] mainValues;
    public Matrix4 altTransform;
    public Matrix4 cursorTransform;
    public float[] cursorValues;
    public int trackId;
    public String[] names;
}
