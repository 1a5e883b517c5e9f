package unnamed;

public final class GenericStore<T> {
    public T value;

    public void put(T value) { this.value = value; }
}
