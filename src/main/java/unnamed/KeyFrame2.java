package unnamed;

public final class KeyFrame2 {
    public BoundingBox box;
    public java.nio.FloatBuffer colors;
    public java.nio.FloatBuffer uvs;

    public Object indices;
}
