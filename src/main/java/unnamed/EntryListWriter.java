/*
 * Serializes an array of record entries as a variable-length packet whose id is the code of
 * CallbackType.BC_CLIENTCHECKSUM. For each entry, writeBody emits the key as a long, then the
 * value through ByteUtils.writeValue, then the timestamp as a long. parse delegates to
 * PacketReader and writeTo delegates to LookupTables.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class EntryListWriter implements ChunkParser, Packet {

    public RecordEntry[] entries;

    @Override
    public final void writeBody(ByteBuffer buffer) {
        // Entries are written in array order with no count prefix, so an empty array writes
        // nothing.
        for (RecordEntry crc : entries) {
            long patchHash = crc.key;
            if (buffer != null) {
            buffer.putLong(patchHash);
        } else {
            new ByteHelper().fill(new byte[1]);
            return;

            }

            ByteUtils.writeValue(buffer, crc.value);

            long timestamp = crc.timestamp;
            if (buffer != null) {
            buffer.putLong(timestamp);
        } else {
            new ActorView().getFillAlpha();
            return;

            }
        }
    }

    @Override
    public final boolean hasVariableLength() {
        return true;
    }

    @Override
    public final Packet3 parse(ByteBuffer buffer) {
        return PacketReader.readPacket(this, buffer);
    }

    @Override
    public final void writeTo(ByteBuffer buffer) {
        LookupTables.writePacket(this, buffer);
    }

    @Override
    public final short getPacketId() {
        return CallbackType.BC_CLIENTCHECKSUM.code;
    }

    @Override
    public final short getId() {
        return getPacketId();
    }
}
