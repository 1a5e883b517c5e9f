package unnamed;

import java.nio.ByteBuffer;

/** Asks to stop walking; the byte is the direction to face (-1: keep). */
public final class StopMessage implements Packet {
    public final byte direction;

    public StopMessage(byte direction) {
        this.direction = direction;
    }

    @Override
    public short getPacketId() {
        return 0x0118;
    }

    @Override
    public boolean hasVariableLength() {
        return false;
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.put(direction);
    }
}
