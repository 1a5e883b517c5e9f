package unnamed;

import java.nio.ByteBuffer;

public final class DataBlock implements Packet, ChunkParser {
    public int value = 373;
    public byte[] hash, key;

    /**
     * The hash is the digest of data; parse later overwrites it with raw bytes.
     */
    public DataBlock(String data, byte[] key) {
        this.key = key;
        this.hash = CryptoUtil.digest(data, 2, true);
    }

    @Override
    public void handle(ByteBuffer buf, int chunkSize, boolean skip, int offset) {
        this.value = buf.getInt();
        buf.get(this.key);
        byte[] data = new byte[chunkSize];
        buf.get(data);
        this.hash = data;
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(this.value);
        buf.put(this.key);
        buf.put(this.hash);
    }

    @Override
    public boolean hasVariableLength() {
        return true;
    }

    @Override
    public short getId() {
        return CallbackType.CB_LOADINGTIME.code;
    }
    @Override
    public Packet3 parse(ByteBuffer buf) {
        return PacketReader.readPacket(this, buf);
    }

    @Override
    public final short getPacketId() {
        return getId();
    }
}
