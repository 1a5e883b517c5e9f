package unnamed;

/**
 * An observer of a lifecycle.
 */
public interface Result {
}
