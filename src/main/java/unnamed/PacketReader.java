package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.IdentityHashMap;

/**
 * Cuts the received byte stream into packets and hands each to the handler of its id.
 * A packet is [id u16][length u16, variable packets only][body], little-endian. A handler's
 * layout (LookupTables.parseChunk: what it reads of a body of count 0 and of count 1) tells
 * whether its packets are fixed-size, and otherwise how many units a body holds.
 */
public final class PacketReader {
    private static final IdentityHashMap<ChunkParser, Packet3> LAYOUTS = new IdentityHashMap<>();

    public PacketSink table;
    public Runnable listener;
    private boolean cleared;
    private ByteBuffer pending = ByteBuffer.allocate(65536).order(ByteOrder.LITTLE_ENDIAN);

    /** The handler's layout, learnt once; a handler that cannot be measured reads bytes. */
    public static synchronized Packet3 readPacket(ChunkParser parser, ByteBuffer buf) {
        Packet3 layout = LAYOUTS.get(parser);
        if (layout == null) {
            try {
                layout = LookupTables.parseChunk(parser, null);
            } catch (RuntimeException e) {
                layout = new Packet3();
                layout.parser = parser;
                layout.secondSize = 1;
            }
            layout.id = parser.getId();
            LAYOUTS.put(parser, layout);
        }
        return layout;
    }

    /** Skips the extra bytes (count) that end a packet body. */
    public static void readExtra(ByteBuffer buf, int count) {
        buf.position(Math.min(buf.limit(), buf.position() + count));
    }

    public final void feed(byte[] data) {
        feed(data, data.length);
    }

    /** Adds received bytes and handles every packet that is now complete. */
    public final synchronized void feed(byte[] data, int count) {
        if (pending.remaining() < count) {
            ByteBuffer bigger = ByteBuffer.allocate(pending.capacity() + count * 2).order(ByteOrder.LITTLE_ENDIAN);
            pending.flip();
            bigger.put(pending);
            pending = bigger;
        }
        pending.put(data, 0, count);
        pending.flip();
        while (pending.remaining() >= 2) {
            int start = pending.position();
            short id = pending.getShort(start);
            ChunkParser parser = table == null ? null : table.get(id);
            if (parser == null) {
                Log.w("PacketReader", "unknown packet 0x" + Integer.toHexString(id & 0xffff) + ", " + pending.remaining() + " bytes dropped");
                pending.position(pending.limit());
                break;
            }
            Packet3 layout = parser.parse(pending);
            boolean variable = layout.secondSize != 0;
            if (variable && pending.remaining() < 4) {
                break;
            }
            int header = variable ? 4 : 2;
            int size = variable ? pending.getShort(start + 2) & 0xffff : header + layout.firstSize;
            if (size < header || pending.remaining() < size) {
                break;
            }
            int units = variable ? Math.max(0, size - header - layout.firstSize) / layout.secondSize : 0;
            ByteBuffer body = ByteBuffer.wrap(pending.array(), start + header, size - header).slice().order(ByteOrder.LITTLE_ENDIAN);
            pending.position(start + size);
            cleared = false;
            parser.handle(body, units, false, size);
            if (cleared) {
                return;
            }
        }
        pending.compact();
    }

    /** Drops the bytes not handled yet (another server connected; also from inside a handler). */
    public final synchronized void clear() {
        pending.clear();
        cleared = true;
    }
}
