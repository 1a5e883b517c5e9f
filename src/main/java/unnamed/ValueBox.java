package unnamed;

public final class ValueBox<T> {
    public T value;

    public void put(T value) { this.value = value; }
    public void store(T value) { this.value = value; }
}
