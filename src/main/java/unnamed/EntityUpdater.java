package unnamed;

import android.util.Log;

/** Updates a unit after an action on it. */
public final class EntityUpdater {
    public static void update(PacketHandler source, int code, Object entity, short id, byte success) { note("entity " + id + " code " + code + " " + success); }

    private static void note(String text) {
        Log.i("EntityUpdater", text);
    }
}
