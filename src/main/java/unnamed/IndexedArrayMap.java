package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * An ArrayMapBase that is a java.util.Map, with views backed by it.
 */
public final class IndexedArrayMap extends ArrayMapBase implements Map {
    public BackedArrayMap collections;

    public final BackedArrayMap getCollections() {
        if (collections == null) {
            collections = new BackedArrayMap(this);
        }
        return collections;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    public final void putAll(Map map) {
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public final Set entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public final Set keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public final Collection values() {
        return getCollections().getValues();
    }
}
