/*
 * Single keyed context element that behaves as a context holding only itself. Looking up its own
 * key returns it, and removing its own key leaves the empty context; any other key changes
 * nothing. Folding applies the operation exactly once, to this element.
 */
package unnamed;

public abstract class AbstractContextElement implements KeyedNode {

    private final Sequence key;

    public AbstractContextElement(Sequence key) {
        Preconditions.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Sequence getKey() {
        return this.key;
    }

    @Override
    public Object fold(Object initial, BinaryOperation operation) {
        Preconditions.checkNotNullParameter(operation, "operation");
        return operation.apply(initial, this);
    }

    @Override
    public KeyedNode get(Sequence key) {
        Preconditions.checkNotNullParameter(key, "key");
        return Preconditions.areEqual(this.getKey(), key) ? this : null;
    }

    @Override
    public NodeBase minusKey(Sequence key) {
        Preconditions.checkNotNullParameter(key, "key");
        return Preconditions.areEqual(this.getKey(), key) ? EmptyContext.INSTANCE : this;
    }

    public NodeBase plus(NodeBase other) {
        Preconditions.checkNotNullParameter(other, "context");
        // Adding the empty context returns this element unchanged; otherwise the other context is
        // folded starting from this element, with MapElementPlus combining each step.
        return other == EmptyContext.INSTANCE ? this : (NodeBase) other.fold(this, MapElementPlus.INSTANCE);
    }
}
