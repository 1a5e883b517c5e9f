/*
 * Decodes one ground tile record from a ByteBuffer in that buffer's current byte order: eight
 * floats, a short texture index, a short of flags and an int colour, 40 bytes in all. The
 * constructor then copies the same values into a second set of fields.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Ground geometry
 */
public final class GndTile {
    public float c0,c1,c2,c3,c4,c5,c6,c7;
    /**
     * Texture index
     */
    public short textureIndex;
    public short flags;
    public int tileColor;

    /**
     * Reads a tile entry from the buffer
     */
    public GndTile(final ByteBuffer buf){
        c0 = buf.getFloat();
        c1 = buf.getFloat();
        c2 = buf.getFloat();
        c3 = buf.getFloat();
        c4 = buf.getFloat();
        c5 = buf.getFloat();
        c6 = buf.getFloat();
        c7 = buf.getFloat();
        textureIndex = buf.getShort();
        // The buffer has already moved past the floats and the index when this throws, so a caller
        // cannot re-read the tile from the same position.
        if(textureIndex < 0) {
            throw new RuntimeException("Incorrect GND tile texture index: " + textureIndex);
        }
        flags = buf.getShort();
        tileColor = buf.getInt();
        // z holds the texture index as a float and lightmapIndex holds the flags short widened to
        // int, so negative flags stay negative.
        x1 = c0; x2 = c1; x3 = c2; x4 = c3; y1 = c4; y2 = c5; y3 = c6; y4 = c7; z = textureIndex; lightmapIndex = flags; color = tileColor;
    }

    public int color;
    public int lightmapIndex;
    public float x1;
    public float x2;
    public float x3;
    public float x4;
    public float y1;
    public float y2;
    public float y3;
    public float y4;
    public float z;
}
