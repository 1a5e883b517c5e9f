package unnamed;

import android.util.SparseArray;

/**
 * A map from int keys to objects.
 */
public final class IntObjectMap extends SparseArray<Object> {
    public final Object getOrDefault(int key, Object defaultValue) {
        return get(key, defaultValue);
    }

    @Override
    public IntObjectMap clone() {
        IntObjectMap copy = new IntObjectMap();
        for (int i = 0; i < size(); i++) {
            copy.put(keyAt(i), valueAt(i));
        }
        return copy;
    }
}
