package unnamed;

/**
 * A small map kept in one array of key/value pairs (array[2i] key, array[2i + 1] value), in
 * the order the keys came in; lookups compare hash codes then equals.
 */
public class ArrayMapBase {
    public Object[] array = new Object[8];
    public int size;

    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        for (int i = 0; i < size; i++) {
            Object k = array[i << 1];
            if (k == key || k != null && k.hashCode() == hash && k.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            Object v = array[(i << 1) + 1];
            if (v == value || v != null && v.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public final Object keyAt(int index) {
        return array[index << 1];
    }

    public final Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public final Object setValueAt(int index, Object value) {
        int i = (index << 1) + 1;
        Object old = array[i];
        array[i] = value;
        return old;
    }

    public Object get(Object key) {
        return getOrDefault(key, null);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : defaultValue;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((size << 1) >= array.length) {
            Object[] grown = new Object[array.length * 2];
            System.arraycopy(array, 0, grown, 0, size << 1);
            array = grown;
        }
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    public final Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        for (int i = 0; i < size << 1; i++) {
            array[i] = null;
        }
        size = 0;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
