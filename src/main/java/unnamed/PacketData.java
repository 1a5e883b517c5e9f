/*
 * Chunk parser with id 649 that keeps a raw byte payload and its declared size. Parsing goes to
 * LookupTables.parseChunk, and the small helpers log, decode or drop the stored fields.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public class PacketData implements ChunkParser {
    public String title;
    public String body;
    public byte[] bytes;
    public int id;
    public int length;

    @Override
    public short getId() {
        return 649;
    }

    @Override
    public Packet3 parse(ByteBuffer buf) {
        return LookupTables.parseChunk(this, buf);
    }

    @Override
    public void handle(ByteBuffer buf, int size, boolean mode, int offerId) {
        // length keeps the declared size even when fewer bytes remain: size 100 with 40 remaining
        // stores length 100 but copies 40 bytes, advancing buf by 40.
        length = size;
        bytes = new byte[Math.min(size, buf.remaining())];
        buf.get(bytes);
    }

    /**
     * Decodes with the platform default charset.
     */
    public void parse() { body = bytes != null ? new String(bytes) : null; }
    public void handle() { Log.d("PacketData", "handle " + length); }
    public void send() { Log.d("PacketData", "send " + id); }
    public void skip() { bytes = null; }
    public void clear() { title = null; body = null; bytes = null; length = 0; }
    public void reset() { clear(); }
    public void release() { bytes = null; }
    public void close() { release(); }
    public void flush() { Log.d("PacketData", "flush " + length); }
    public void trace() { Log.d("PacketData", "trace " + id + " " + length); }
    public void fail() { Log.w("PacketData", "fail " + id); }
    public void reportEmpty() { Log.w("PacketData", "reportEmpty"); }
}
