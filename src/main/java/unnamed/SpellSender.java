package unnamed;

import android.util.Log;

/** Hands a skill use on to the game. */
public final class SpellSender {
    public static void send(short skill, int a, byte b, int c, int d, Object extra) { note("skill " + skill); }

    private static void note(String text) {
        Log.i("SpellSender", text);
    }
}
