package unnamed;

import java.nio.ByteBuffer;

public abstract class PacketHandler implements ChunkParser
{
    public short type;

    @Override
    public final Packet3 parse(ByteBuffer buffer)
    {
        return PacketReader.readPacket(this, buffer);
    }

    public final void unsupported()
    {
        throw new PacketException(this);
    }

    @Override
    public short getType()
    {
        return type;
    }
}
