/*
 * Wraps a single mutable int value that is set at construction.
 */
package unnamed;

public final class ValueHolder<T> {
    public int value;
    public T item;

    public ValueHolder() {
    }

    public ValueHolder(int currentValue) {
        value = currentValue;
    }

    public void set(T item) { this.item = item; }
    public void put(T item) { this.item = item; }
    public void add(T item) { this.item = item; }
}
