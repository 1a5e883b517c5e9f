/*
 * Holds the fields of a font header record. Parsing goes to StringUtils.parse, which receives this
 * object and the buffer and returns a Packet3.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FontHeader implements ChunkParser {
    public int checksum;
    public int created;
    public short flags;
    public short fontDirectionHint;
    public short glyphDataFormat;
    public short indexToLocFormat;
    public short lowestRecPpem;
    public short macStyle;
    public short modified;
    public int version;
    /**
     * Fixed 24-byte array allocated with every instance.
     */
    public byte[] bytes = new byte[24];
    public short padding;
    public short reserved;
    public short unitsPerEm;
    public short xMin;
    public short xMax;
    public short yMin;
    public short yMax;

    @Override
    public final short getId() {
        // Constant type code for this parser kind, the same for every instance.
        return 668;
    }

    @Override
    public final Packet3 parse(ByteBuffer byteBuffer) {
        return PacketReader.readPacket(this, byteBuffer);
    }
}
