/*
 * Provides one shared empty node collection: get finds nothing and returns null, minusKey returns
 * the same instance, and fold hands back the initial value without calling the operation.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements NodeBase, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public NodeBase minusKey(Sequence key) {
        Preconditions.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public Object fold(Object initial, BinaryOperation operation) {
        return initial;
    }

    @Override
    public KeyedNode get(Sequence key) {
        Preconditions.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
