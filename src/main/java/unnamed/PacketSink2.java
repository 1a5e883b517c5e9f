package unnamed;

/** Hands a unit read from a packet to the renderer queue. */
public final class PacketSink2 {
    public static void accept(SpriteStats stats) { RenderQueue.enqueue(stats); }

    public static void dispatch(SpriteStats stats) { RenderQueue.enqueue(stats); }
}
