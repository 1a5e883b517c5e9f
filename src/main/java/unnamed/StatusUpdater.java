package unnamed;

import android.util.Log;

/** Updates a guild emblem: guild, emblem data, id, index. */
public final class StatusUpdater {
    public static void update(int guild, byte[] emblem, int id, short index) { note("emblem of " + guild + ": " + emblem.length + " bytes"); }

    private static void note(String text) {
        Log.i("StatusUpdater", text);
    }
}
