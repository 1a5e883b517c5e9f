package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An outgoing packet whose constructor sets packetId and writes the body into buffer. */
public class BasePacket2 implements Packet {
    public short packetId;
    /** Set once a body of varying length is written: the length word is then sent. */
    public boolean finished;
    public final ByteBuffer buffer = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);

    @Override
    public final short getPacketId() {
        return packetId;
    }

    @Override
    public final boolean hasVariableLength() {
        return finished;
    }

    @Override
    public final void writeBody(ByteBuffer out) {
        out.put(buffer.array(), 0, buffer.position());
    }
}
