package unnamed;

/**
 * Base of the function objects used in folds of coroutine contexts.
 */
public abstract class AbstractMapElement {
}
