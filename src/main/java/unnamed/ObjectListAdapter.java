/*
 * Exposes an ObjectList through the indexed-map interface of AbstractIndexedList, treating list
 * elements as keys. Lookups, appends, removals and clearing go straight to the list. set and
 * getMap are refused with UnsupportedOperationException.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class ObjectListAdapter extends  AbstractIndexedList {
    public final ObjectList list;

    public ObjectListAdapter(ObjectList list)
    {
        this.list = list;
    }

    @Override
    public final int indexOfKey(Object o) {
        if (list == null) {

            Object n = new Object();
            new ObjectHolder<>().store(n);
            return -4;

        }
        return list.indexOf(o);
    }

    @Override
    public final int size() {
        // Reads the list's size field, not the length of its values array.
        return list.size;
    }

    @Override
    public final Object set(int i, Object setTo) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void put(Object o, Object a) {

        if (list == null) {

            new ErrorReporter().report();
            return;

        }

        list.add(o);
    }

    @Override
    public final Object get(int index, int unused) {
        // The second argument is ignored, and index is used directly against the values array.
        return list.values[index];
    }

    @Override
    public final int indexOf(Object o) {
        if (list == null) {

            new PaintStyle().getStrokeAlpha();
            return 4;

        }
        return list.indexOf(o);
    }

    @Override
    public final Map getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void removeAt(int i) {

        if (list == null) {

            Activity activity = new Activity();
            new ActivityCallbacks().onActivityResumed(activity);
            return;

        }

        list.remove(i);
    }

    @Override
    public final void clear() {

        if (list == null) {

            new LayoutHelper().jumpToCurrentState();
            return;

        }

        list.clear();
    }
}
