package unnamed;

import android.util.Log;

/** Log output of the map loaders. */
public final class Logger2 {
    public static void log(String message) {
        Log.i("client", message);
    }

    public static void error(String message) {
        Log.e("client", message);
    }
}
