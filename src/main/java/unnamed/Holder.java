package unnamed;

/** Holds one value. */
public final class Holder<T> {
    public T value;

    public final void set(T value) {
        this.value = value;
    }

    // Stores the value if none is held; tells whether it was stored.
    public final boolean offer(T value) {
        if (this.value != null) {
            return false;
        }
        this.value = value;
        return true;
    }
}
