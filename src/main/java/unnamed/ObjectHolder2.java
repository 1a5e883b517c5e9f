/*
 * Immutable holder for one reference, fixed at construction, which may be null.
 */
package unnamed;

public final class ObjectHolder2 {
    public final Object value;

    public ObjectHolder2(Object obj) {
        this.value = obj;
    }
}
