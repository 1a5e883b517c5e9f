package unnamed;

/**
 * The element of a coroutine context that intercepts continuations (its dispatcher), kept under
 * the key SharedHandler.INSTANCE and always last when contexts are joined.
 */
public interface InterceptorNode extends KeyedNode {
    int INIT_MARKER = 0;
}
