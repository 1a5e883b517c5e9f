package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Unit updates read from packets, waiting for the renderer, which takes them in order with drain.
 * As a handler of the handler table its packet is not known.
 */
public final class RenderQueue extends UnknownPacketHandler {
    private static final ConcurrentLinkedQueue<SpriteStats> PENDING = new ConcurrentLinkedQueue<>();

    public static void enqueue(SpriteStats stats) {
        PENDING.add(stats);
    }

    /** The waiting updates, oldest first; the queue is left empty. */
    public final ArrayList<SpriteStats> drain() {
        ArrayList<SpriteStats> out = new ArrayList<>();
        SpriteStats stats;
        while ((stats = PENDING.poll()) != null) {
            out.add(stats);
        }
        return out;
    }
}
