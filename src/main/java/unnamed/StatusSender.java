package unnamed;

import android.util.Log;

/** Hands a status message on to the game. */
public final class StatusSender {
    public static void send(short type, int value, String text) { note(type + " " + value + " " + text); }

    private static void note(String text) {
        Log.i("StatusSender", text);
    }
}
