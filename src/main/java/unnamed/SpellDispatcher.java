package unnamed;

import android.util.Log;

/** Hands a skill on to the game. */
public final class SpellDispatcher {
    public static void dispatch(ItemWrapper skill) { note("skill " + skill); }

    private static void note(String text) {
        Log.i("SpellDispatcher", text);
    }
}
