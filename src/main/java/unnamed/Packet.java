/*
 * Contract for an outgoing packet: an id, fixed or variable length, and a body writer. writeTo
 * passes header writing to LookupTables.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface Packet {

    short getPacketId();

    boolean hasVariableLength();

    void writeBody(ByteBuffer buf);

    default void writeTo(ByteBuffer out) {
        LookupTables.writePacketHeader(this, out);
    }
}
