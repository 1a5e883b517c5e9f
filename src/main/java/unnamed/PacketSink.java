package unnamed;

import android.util.Log;

import java.util.HashMap;

/**
 * The table of incoming-packet handlers by opcode (each handler tells its opcode when first run),
 * and the writer of outgoing message fields: startField places the buffer at a field of the
 * message's layout, endMessage at its end.
 */
public abstract class PacketSink {
    public final HashMap<Short, ChunkParser> parsers = new HashMap<>();

    public PacketSink(ChunkParser[] handlers) {
        register(handlers);
    }

    /** Measures each handler once (which also tells its opcode) and files it under that opcode. */
    public final void register(ChunkParser... handlers) {
        for (ChunkParser handler : handlers) {
            handler.parse(null);
            short id = handler.getId();
            if (id == 0) {
                Log.w("PacketSink", handler.getClass().getSimpleName() + " has no opcode");
            } else {
                parsers.put(id, handler);
            }
        }
    }

    public final ChunkParser get(short id) {
        return parsers.get(id);
    }

    public abstract void startField(ChatMessage message, int index);

    public abstract void endMessage(ChatMessage message);
}
