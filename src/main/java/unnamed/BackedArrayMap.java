/*
 * Adapts an IndexedArrayMap to the AbstractIndexedList contract, forwarding each index, lookup and
 * mutation call to the wrapped map. Reads go straight to the map's size field and backing array,
 * and writes go to its put, setValueAt, removeAt and clear methods.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class BackedArrayMap
extends AbstractIndexedList {
    /**
     * The wrapped map, fixed at construction; every override reads or changes this one instance,
     * so changes are visible through both views.
     */
    public final IndexedArrayMap map;

    public BackedArrayMap(IndexedArrayMap indexedArrayMap) {
        this.map = indexedArrayMap;
    }

    @Override
    public final int indexOfKey(Object object) {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            new StateHelper().clear();
            return -4;
        }
        return arrayMapBase.indexOfKey(object);
    }

    @Override
    public final int size() {
        // Reads the map's size field directly rather than calling a method.
        return this.map.size;
    }

    @Override
    public final Object set(int n, Object object) {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStopped(activity);
            return new Object();
        }
        return arrayMapBase.setValueAt(n, object);
    }

    @Override
    public final void put(Object object, Object object2) {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            new StateHelper().update();
            return;
        }
        arrayMapBase.put(object, object2);
    }

    /**
     * Each entry takes two consecutive slots of the backing array, so entry n starts at slot 2n
     * and n2 picks the slot within the pair; for n = 3, n2 = 1 this reads array[7].
     */
    @Override
    public final Object get(int n, int n2) {
        return this.map.array[(n <<= 1) + n2];
    }

    @Override
    public final int indexOf(Object object) {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            new ViewHelper().setRotation(Float.intBitsToFloat(-2));
            return 0;
        }
        // Searches by value, not by key; key lookups go through indexOfKey.
        return arrayMapBase.indexOfValue(object);
    }

    @Override
    public final Map getMap() {
        return this.map;
    }

    @Override
    public final void removeAt(int n) {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            new ErrorReporter().report();
            return;
        }
        arrayMapBase.removeAt(n);
    }

    @Override
    public final void clear() {
        ArrayMapBase arrayMapBase = this.map;
        if (arrayMapBase == null) {
            new ByteUtils().clear();
            return;
        }
        arrayMapBase.clear();
    }
}
