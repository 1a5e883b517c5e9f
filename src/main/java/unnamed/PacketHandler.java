/*
 * Base for packet handlers. Parsing is delegated to PacketReader with this handler, and
 * unsupported throws PacketException. fail, abort, flush and sendPacket only log a warning tagged
 * with the class name and packet id.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class PacketHandler implements ChunkParser
{
    public short packetId;

    @Override
    public final Packet3 parse(ByteBuffer buffer)
    {
        return PacketReader.readPacket(this, buffer);
    }

    public final void unsupported()
    {
        throw new PacketException(this);
    }

    private void note(String what) {
        // Masking shows the id as unsigned hex, for example 2309 as 0x905.
        android.util.Log.w(getClass().getSimpleName(), what + " (packet 0x" + Integer.toHexString(packetId & 0xffff) + ")");
    }

    public final void fail() { note("fail"); }
    public final void abort() { note("abort"); }
    public final void flush() { note("flush"); }
    public final void sendPacket() { note("send"); }

    @Override
    public short getId()
    {
        return packetId;
    }
}
