package unnamed;

/**
 * Casts an element of a coroutine context to the type of a sub-key, or gives null.
 */
public interface Key {
    KeyedNode safeCast(KeyedNode element);
}
