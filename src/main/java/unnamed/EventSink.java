package unnamed;

import android.util.Log;

/** Dispatches a HUD event: kind, two values, a flag. */
public final class EventSink {
    public static void dispatch(int kind, short a, short b, boolean flag) { note("event " + kind + " " + a + " " + b + " " + flag); }

    private static void note(String text) {
        Log.i("EventSink", text);
    }
}
