package unnamed;

import android.util.Log;

/** Updates a board (by id) with two values. */
public final class BoardUpdater {
    public static void updateBoard(int id, int a, int b) { note("board " + id + " " + a + " " + b); }

    private static void note(String text) {
        Log.i("BoardUpdater", text);
    }
}
