/*
 * Reads one light record in file order: two 80-byte name fields, a color read by the parser, a
 * size, two skipped ints, a position, and an opacity. Opacity is read only when the parser version
 * is at least 2.0 and is 0 otherwise.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RswLight extends RswNode {
    public final RswParser parser;
    public byte[] name = new byte[80];
    public byte[] textureName = new byte[80];
    public float[] color = new float[3];
    public float lightSize;
    public float opacity;
    public float position;

    public RswLight(RswParser parser) {
        this.parser = parser;
    }

    @Override
    public final void read(ByteBuffer buffer) {
        buffer.get(this.name);
        buffer.get(this.textureName);
        this.parser.readColor(buffer, this.color);
        this.lightSize = buffer.getFloat();
        // Both ints are read and dropped only to move the buffer past them.
        buffer.getInt();
        buffer.getInt();
        this.position = buffer.getFloat();
        this.opacity = this.parser.version >= 2.0 ? buffer.getFloat() : 0.0f;
    }

    public int[] colors;
}
