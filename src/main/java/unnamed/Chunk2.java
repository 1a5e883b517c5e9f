package unnamed;

import java.nio.ByteBuffer;

/**
 * One layer of an STR effect: its texture names (128 bytes each) and its keyframes (Segments), with the
 * state Header2 keeps while baking it: the current keyframe, the pending delta and the keyframe index.
 */
public final class Chunk2 {
    public String[] names;
    public int[] indices;
    public Segment[] segments;
    public Segment current;
    public Segment pending;
    public int segIndex;

    public Chunk2(Header2 header, ByteBuffer data) {
        names = new String[data.getInt()];
        for (int i = 0; i < names.length; i++) names[i] = ByteUtils.readString(data, 128, 1);
        indices = new int[names.length];
        segments = new Segment[data.getInt()];
        for (int i = 0; i < segments.length; i++) segments[i] = new Segment(data);
        current = segments.length > 0 ? segments[0] : null;
    }
}
