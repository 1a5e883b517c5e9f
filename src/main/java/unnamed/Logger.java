package unnamed;

import android.util.Log;

/** The client's log: messages, warnings, errors and caught exceptions, under the tag "client". */
public final class Logger {
    private static final String TAG = "client";

    public static void log(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /** A numbered event of a task. */
    public final void log(int code) {
        Log.i(TAG, "event " + code);
    }
}
