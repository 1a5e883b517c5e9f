package unnamed;

/**
 * Supplies an integer count.
 */
public interface Countable {
    int count();
}
