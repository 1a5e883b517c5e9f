package unnamed;

import java.util.HashMap;

/** The key of a status effect in the character's cooldown table, one per status id. */
public final class StatusKey {
    public static final HashMap<Integer, StatusKey> keys = new HashMap<>();
    public final int id;

    public StatusKey(int id) {
        this.id = id;
    }

    public static synchronized StatusKey of(int id) {
        StatusKey key = keys.get(id);
        if (key == null) {
            key = new StatusKey(id);
            keys.put(id, key);
        }
        return key;
    }
}
