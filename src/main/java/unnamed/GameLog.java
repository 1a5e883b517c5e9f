package unnamed;

import android.util.Log;

/** The game's warning log. */
public final class GameLog {
    public static void warn(String message) {
        Log.w("game", message);
    }
}
