package unnamed;

import java.util.HashMap;

/**
 * Names of coroutine context keys.
 */
public final class KeyRegistry {
    public static final HashMap<Sequence, String> names = new HashMap<>();

    public static void register(Sequence key, String name) {
        names.put(key, name);
    }
}
