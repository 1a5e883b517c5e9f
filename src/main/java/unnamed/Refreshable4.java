/*
 * Contract for objects that report a count and can be refreshed.
 */
package unnamed;

public interface Refreshable4 {
    int count();
    void refresh();
}
