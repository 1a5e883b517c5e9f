package unnamed;

/**
 * A callback with no methods of its own (a marker for callback objects).
 */
public interface Callback {
}
