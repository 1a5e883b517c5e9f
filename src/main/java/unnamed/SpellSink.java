package unnamed;

/** Keeps units read from packets for the renderer. */
public final class SpellSink {
    public static void register(SpriteStats stats) { RenderQueue.enqueue(stats); }
}
