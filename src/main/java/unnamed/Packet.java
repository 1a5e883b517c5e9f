package unnamed;

import java.nio.ByteBuffer;

/**
 * An outgoing packet, sent as [id u16][length u16 when of variable length][body], little-endian
 * (LookupTables.writePacketHeader frames it).
 */
public interface Packet {

    short getPacketId();

    boolean hasVariableLength();

    void writeBody(ByteBuffer buf);

    /** Writes the whole packet, as LookupTables.writePacketHeader does. */
    default void writeTo(ByteBuffer out) {
        int start = out.position();
        out.putShort(getPacketId());
        if (hasVariableLength()) {
            out.putShort((short) 0);
        }
        writeBody(out);
        if (hasVariableLength()) {
            out.putShort(start + 2, (short) (out.position() - start));
        }
    }
}
