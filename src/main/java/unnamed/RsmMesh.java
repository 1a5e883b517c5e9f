/*
 * Mutable holder for a mesh's data: name buffers, faces, colors, texture coordinates, vertices,
 * float arrays and rotation and position keyframes. On construction only frameData and the four
 * 40-byte name buffers are set; header and every other array start null.
 */
package unnamed;

public final class RsmMesh {
    public final FrameData frameData;
    public byte[] nameBytes;
    public byte[] textureNameBytes;
    public FloatArrayHolder[] floatArrays;
    public RsmFace[] faces;
    public int[] colors;
    public PositionReader[] positionReaders;
    public float[] uvs;
    public RotationKeyframe[] rotationKeyframes;
    public PositionFrame[] positionFrames;

    public RsmMesh(FrameData frameData) {
        this.frameData = frameData;
        this.nameBytes = new byte[40];
        this.textureNameBytes = new byte[40];
    }

    public FrameData header;
    public byte[] meshNameBytes = new byte[40];
    public byte[] parentNameBytes = new byte[40];
    public PositionReader[] texCoords;
    public int[] textureIds;
    public FloatArrayHolder[] translationFrames;
    public float[] vertices;
}
