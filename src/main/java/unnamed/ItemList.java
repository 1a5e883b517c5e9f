package unnamed;

import java.util.ArrayList;

/** A list of items that also exposes them as an array ({@code entries}). */
public final class ItemList<T> {
    public final ArrayList<T> list = new ArrayList<>();
    public Object[] entries = new Object[0];

    public void add(T item) {
        list.add(item);
        entries = list.toArray();
    }

    public void remove(T item) {
        list.remove(item);
        entries = list.toArray();
    }
}
