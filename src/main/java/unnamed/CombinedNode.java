package unnamed;

/**
 * A coroutine context of more than one element: the context left of it plus one element.
 */
public final class CombinedNode implements NodeBase {
    public final NodeBase left;
    public final KeyedNode element;

    public CombinedNode(NodeBase left, KeyedNode element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final KeyedNode get(Sequence key) {
        CombinedNode cur = this;
        while (true) {
            KeyedNode found = cur.element.get(key);
            if (found != null) {
                return found;
            }
            if (cur.left instanceof CombinedNode) {
                cur = (CombinedNode) cur.left;
            } else {
                return cur.left.get(key);
            }
        }
    }

    @Override
    public final Object fold(Object initial, BinaryOperation operation) {
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public final NodeBase minusKey(Sequence key) {
        if (element.get(key) != null) {
            return left;
        }
        NodeBase newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedNode(newLeft, element);
    }

    @Override
    public final String toString() {
        return "[" + fold("", (acc, e) -> ((String) acc).isEmpty() ? e.toString() : acc + ", " + e) + "]";
    }
}
