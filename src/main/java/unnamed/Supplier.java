/*
 * Single-method source of an untyped value, returned as Object.
 */
package unnamed;

public interface Supplier {
    Object get();
}
