package unnamed;

import android.util.Log;

/** Logs numbered events. */
public final class LogLevelHolder {
    public final void log(int code) {
        Log.i("LogLevelHolder", "event " + code);
    }
}
