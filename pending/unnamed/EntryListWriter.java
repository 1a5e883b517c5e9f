package unnamed;

import java.nio.ByteBuffer;

public class EntryListWriter implements ChunkParser, Packet {

    public Entry[] entries;

    @Override
    public final void write(ByteBuffer buffer) {
        for (Entry crc : entries) {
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
    public final boolean isFixedLength() {
        return true;
    }

    @Override
    public final Packet3 decode(ByteBuffer buffer) {
        return LookupTables.readPacket(this, buffer);
    }

    @Override
    public final void encode(ByteBuffer buffer) {
        LookupTables.writePacket(this, buffer);
    }

    @Override
    public final short getOpcode() {
        return CallbackType.BC_CLIENTCHECKSUM.id;
    }

}
