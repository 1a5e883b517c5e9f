/*
 * Mutable record of fields with no behavior. Fixed-size byte arrays of 4, 16 and 40 bytes are
 * allocated up front, while every object array stays null until other code assigns it.
 */
package unnamed;

public final class FrameData {

    public byte[] header = new byte[4];
    public int frameId;
    public int duration;
    public int flags;
    public byte[] extra = new byte[16];
    public byte[] data = new byte[40];
    public byte mode;
    public PositionFrame[] positions;
    public RsmMesh[] meshes;
    public double scale;
    public ByteHolder[] holders;
    public KeyFrame[] keyFrames;

    public int animLength;
    public int keyFrameCount;
    public byte[] magic = new byte[4];
    public byte[] modelName = new byte[40];
    public PositionFrame[] positionFrames;
    public byte[] reserved = new byte[16];
    public int textureCount;
    public ByteHolder[] textures;
    public double version;
    public double versionByte;
}
