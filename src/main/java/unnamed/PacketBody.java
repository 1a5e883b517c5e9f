/*
 * Decodes a packet header from a ByteBuffer in a fixed order: an int id, two shorts, a type byte,
 * a length, then three single bytes. The same buffer, now positioned after the header, is passed
 * to BufferReader2 and, if enabled, to ReaderB.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketBody
{
    public int id;
    public short flags;
    public short count;
    public byte type;
    public int length;
    public byte mode;
    public byte status;
    public byte extra;
    public BufferReader2 payload;
    public ReaderB readerB;

    public PacketBody(ByteBuffer buffer)
    {
        this.id = buffer.getInt();
        this.flags = buffer.getShort();
        this.count = buffer.getShort();
        this.type = buffer.get();
        // The length takes 4 bytes when wideLengths is set and 2 bytes otherwise.
        if (ClientMain.settings.wideLengths)
        {
            this.length = buffer.getInt();
        }
        else
        {
            short value = buffer.getShort();
            MessageDigest digest = CryptoUtil.digest;
            // Masking reads the short as unsigned, so a stored -1 becomes 65535.
            this.length = value & 0xFFFF;
        }
        this.mode = buffer.get();
        this.status = buffer.get();
        this.extra = buffer.get();
        this.payload = new BufferReader2(buffer);
        // When hasReaderB is off, readerB stays null.
        if (ClientMain.settings.hasReaderB)
        {
            this.readerB = new ReaderB(buffer);
        }
    }
}
