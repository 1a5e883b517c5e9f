package unnamed;

import android.util.Log;

/** Hands read records on to the game. */
public final class PacketSender {
    public static void send(SpriteStats stats) { SpellSink.register(stats); }

    public static void send(ChunkHeader[] headers) { note(headers.length + " chunks"); }

    public static void send(String name, CharRecord[] records) { ChunkDownloadReader.applyChunks(name, CharRecord.members(records)); }

    private static void note(String text) {
        Log.i("PacketSender", text);
    }
}
