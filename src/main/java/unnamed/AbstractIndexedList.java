package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collection views (entries, keys, values) over an indexed map or set whose entries are read by
 * index: get(index, 0) is the key, get(index, 1) the value.
 */
public abstract class AbstractIndexedList {
    public MapEntrySetView entrySet;
    public SetAdapter keySet;
    public ListCollectionAdapter values;

    public abstract int size();

    public abstract Object get(int index, int offset);

    public final Object itemAt(int index, int offset) {
        return get(index, offset);
    }

    public final Object getElement(int index, int offset) {
        return get(index, offset);
    }

    public final Object getItem(int index, int offset) {
        return get(index, offset);
    }

    public abstract int indexOfKey(Object key);

    /** Index of the value. */
    public abstract int indexOf(Object value);

    public abstract Map getMap();

    public abstract void put(Object key, Object value);

    public abstract Object set(int index, Object value);

    public abstract void removeAt(int index);

    public abstract void clear();

    public final Set getEntrySet() {
        if (entrySet == null) {
            entrySet = new MapEntrySetView(this);
        }
        return entrySet;
    }

    public final Set getKeySet() {
        if (keySet == null) {
            keySet = new SetAdapter(this);
        }
        return keySet;
    }

    public final Collection getValues() {
        if (values == null) {
            values = new ListCollectionAdapter(this);
        }
        return values;
    }

    /** The keys (offset 0) or values (offset 1), in the given array when it is big enough. */
    public final Object[] toArray(Object[] array, int offset) {
        int n = size();
        if (array.length < n) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), n);
        }
        for (int i = 0; i < n; i++) {
            array[i] = get(i, offset);
        }
        if (array.length > n) {
            array[n] = null;
        }
        return array;
    }

    public static boolean equalsSet(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set s = (Set) other;
        try {
            return set.size() == s.size() && set.containsAll(s);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public static boolean retainAllIn(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }
}
