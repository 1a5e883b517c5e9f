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
    public void parse(ByteBuffer buf, int chunkSize, boolean skip, int offset) {
        this.value = buf.getInt();
        buf.get(this.key);
        byte[] data = new byte[chunkSize];
        buf.get(data);
        this.hash = data;
    }

    @Override
    public void write(ByteBuffer buf) {
        buf.putInt(this.value);
        buf.put(this.key);
        buf.put(this.hash);
    }

    @Override
    public boolean hasFixedSize() {
        return true;
    }

    @Override
    public short getId() {
        return CallbackType.CB_LOADINGTIME.value;
    }

    @Override
    public void read(ByteBuffer buf) {
        LookupTables.readFields(this, buf);
    }

    @Override
    public Packet3 readPacket3(ByteBuffer buf) {
        return LookupTables.createPacket3(this, buf);
    }
}
