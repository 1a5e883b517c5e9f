/*
 * Reads a fixed record from a ByteBuffer in field order, using the buffer's current byte order.
 * The layout is two shorts, two bytes, two shorts and two bytes, which is 12 bytes, followed by
 * ByteUtils.readShorts with a count of 4.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader3
{
    public short firstShort;
    public short secondShort;
    public byte firstByte;
    public byte secondByte;
    public short thirdShort;
    public short fourthShort;
    public byte thirdByte;
    public byte fourthByte;
    public short[] trailingShorts;

    public RecordHeader3(ByteBuffer buffer)
    {
        this.firstShort = buffer.getShort();
        this.secondShort = buffer.getShort();
        this.firstByte = buffer.get();
        this.secondByte = buffer.get();
        this.thirdShort = buffer.getShort();
        this.fourthShort = buffer.getShort();
        this.thirdByte = buffer.get();
        this.fourthByte = buffer.get();
        this.trailingShorts = ByteUtils.readShorts(buffer, 4);
    }
}
