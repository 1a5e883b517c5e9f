/*
 * Reads one model record from a ByteBuffer in fixed order, using the shared RswParser for its
 * version and float reads. Files of version 1.3 or later first carry a 40-byte header and three
 * extra values. Every version then has two 80-byte blocks followed by position, rotation and
 * scale.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RswModel extends RswNode {

    public final RswParser parser;

    public RswModel(RswParser parser) {
        this.parser = parser;
    }

    @Override
    public final void read(ByteBuffer bb) {
        if (parser.version >= 1.3d) {
            bb.get(headerBytes);
            // These three values are discarded; the reads only advance the buffer by 12 bytes.
            bb.getInt();
            bb.getFloat();
            bb.getInt();
        }

        bb.get(blockBytes);
        bb.get(extraBytes);

        parser.readFloats(bb, position);
        parser.readFloats(bb, rotation);
        parser.readFloats(bb, scale);
    }

    public byte[] headerBytes = new byte[40];

    public byte[] blockBytes = new byte[80];

    public byte[] extraBytes = new byte[80];

    public float[] position = new float[3];

    public float[] rotation = new float[3];

    public float[] scale = new float[3];

    public byte[] modelName;
}
