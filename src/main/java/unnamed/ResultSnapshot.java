package unnamed;

import java.util.HashMap;

/**
 * A saved-state registry: the providers of the states to save, by key.
 */
public final class ResultSnapshot {
    public final HashMap<String, SavedStateProvider> providers = new HashMap<>();

    public final void register(String key, SavedStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
