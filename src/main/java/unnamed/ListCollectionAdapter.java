/*
 * Presents an AbstractIndexedList as a java.util.Collection view. Lookups, removals and iteration
 * go straight to the list's indexOf, itemAt, removeAt and size, always passing 1 to itemAt,
 * toArray and the iterator. Changes made here therefore act on the backing list. Adding is
 * unsupported and throws.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ListCollectionAdapter implements Collection {

    public final AbstractIndexedList items;

    public ListCollectionAdapter(AbstractIndexedList list) {
        items = list;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return items.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument returns true; the first element not found stops the loop with false.
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return items.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator<>(items, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first match found by indexOf is removed.
        int index = items.indexOf(obj);
        if (index < 0)
            return false;
        items.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = 0;
        boolean result = false;
        int size = items.size();
        while (i < size) {
            // After removeAt(i) the next element moves into slot i, so i and size step back to
            // recheck that slot. For example, removing at 2 of 5 leaves i at 2 and size at 4.
            if (collection.contains(items.itemAt(i, 1))) {
                items.removeAt(i);
                i--;
                size--;
                result = true;
            }
            i++;
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = 0;
        boolean result = false;
        int size = items.size();
        while (i < size) {
            // Same shift handling as removeAll, but elements absent from the argument are the ones
            // removed.
            if (!collection.contains(items.itemAt(i, 1))) {
                items.removeAt(i);
                i--;
                size--;
                result = true;
            }
            i++;
        }
        return result;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final Object[] toArray() {
        int size = items.size();
        Object[] arr = new Object[size];
        for (int i = 0; i < size; i++) {
            arr[i] = items.itemAt(i, 1);
        }
        return arr;
    }

    @Override
    public final Object[] toArray(Object[] a) {
        return items.toArray(a, 1);
    }
}
