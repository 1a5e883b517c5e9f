package unnamed;

import java.nio.ByteBuffer;

/** Asks to act on (attack, talk to, pick up) the unit with the given id: id, action 0. */
public final class SelectMessage implements Packet {
    public final int targetId;

    public SelectMessage(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public short getPacketId() {
        return 0x0089;
    }

    @Override
    public boolean hasVariableLength() {
        return false;
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(targetId);
        buf.put((byte) 0);
    }
}
