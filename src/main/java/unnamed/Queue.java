package unnamed;

import java.util.ArrayDeque;

/** A plain first-in first-out queue. */
public final class Queue<T> {
    public final ArrayDeque<T> items = new ArrayDeque<>();

    public final void push(T item) {
        items.addLast(item);
    }

    public final void add(T item) {
        items.addLast(item);
    }
}
