package unnamed;

/** Hands read records on to the game. */
public final class PacketSender {
    public static void send(SpriteStats stats) { SpellSink.register(stats); }

    /** 0x9FA: per record quest id (offset), the objective's monster (size), its count wanted (flags) and done (extra): the quest's objective counts, the quest window refreshed. */
    public static void send(ChunkHeader[] headers) {
        for (ChunkHeader h : headers) {
            SpriteEntry quest = ClientMain.data.sprites.get(h.offset);
            for (SourceSpan objective : quest == null || quest.entries == null ? new SourceSpan[0] : quest.entries) {
                if (objective.mobId == h.size) {
                    objective.start = h.extra;
                }
            }
        }
        ClientMain.activity.hud.eventBus.publish();
    }

    public static void send(String name, CharRecord[] records) { ChunkDownloadReader.applyChunks(name, CharRecord.members(records)); }
}
