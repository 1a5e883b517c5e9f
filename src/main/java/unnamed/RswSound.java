package unnamed;

import java.nio.ByteBuffer;

/** An RSW object of the third kind: name, position, colour (three floats each) and range. */
public final class RswSound extends RswNode {
    public final RswParser parser;
    public byte[] name = new byte[80];
    public float[] position = new float[3];
    public float[] color = new float[3];
    public float range;

    public RswSound(RswParser parser) {
        this.parser = parser;
    }

    @Override
    public void read(ByteBuffer buffer) {
        buffer.get(name);
        parser.readFloat3(buffer, position);
        parser.readFloat3(buffer, color);
        range = buffer.getFloat();
    }
}
