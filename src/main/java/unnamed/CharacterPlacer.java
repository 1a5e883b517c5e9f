package unnamed;

import android.util.Log;

/** Places the characters of a character list in the select screen slots. */
public final class CharacterPlacer {
    public static void placeCharacters(CharacterInfo[] characters, int count, byte premium, int billing, boolean leaving) { note(count + " characters"); }

    private static void note(String text) {
        Log.i("CharacterPlacer", text);
    }
}
