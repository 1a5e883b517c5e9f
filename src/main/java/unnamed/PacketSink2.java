package unnamed;

public final class PacketSink2 {
    public static void accept(SpriteStats stats) {
        RenderQueue.enqueue(stats);
    }

    public static void dispatch(SpriteStats stats) {
        accept(stats);
    }
}
