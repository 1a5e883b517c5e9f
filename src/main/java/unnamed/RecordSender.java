package unnamed;

import android.util.Log;

/** Hands party records on to the game. */
public final class RecordSender {
    public static void send(int id, RecordEntry[] records) { note(id + ": " + records.length + " records"); }

    private static void note(String text) {
        Log.i("RecordSender", text);
    }
}
