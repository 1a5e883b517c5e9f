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

    default void writeTo(ByteBuffer out) {
        LookupTables.writePacketHeader(this, out);
    }
}
