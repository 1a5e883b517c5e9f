/*
 * Generic interface that declares no methods and leaves T unused.
 */
package unnamed;

public interface Searchable<T> {
}
