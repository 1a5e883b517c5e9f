/*
 * Merges one KeyedNode into an accumulated NodeBase. Any entry sharing the element's key is
 * dropped and the element is appended in a CombinedNode, but an entry stored under
 * SharedHandler.INSTANCE is lifted out and re-attached last. Null arguments fail the parameter
 * checks.
 */
package unnamed;

public final class MapElementPlus extends AbstractMapElement implements BinaryOperation {

    public static final MapElementPlus INSTANCE = new MapElementPlus();

    @Override
    public final Object apply(Object accValue, Object elementValue) {
        NodeBase acc = (NodeBase) accValue;
        KeyedNode element = (KeyedNode) elementValue;
        Preconditions.checkNotNullParameter(acc, "acc");
        Preconditions.checkNotNullParameter(element, "element");

        NodeBase minusKey = acc.minusKey(element.getKey());
        NodeBase result;
        // If acc held only entries with this key, the element replaces them and stands alone.
        if (minusKey == EmptyContext.INSTANCE) {
            result = element;
        } else {
            int initMarker = InterceptorNode.INIT_MARKER;
            InterceptorNode contextInNewAcc = (InterceptorNode) minusKey.get(SharedHandler.INSTANCE);
            if (contextInNewAcc == null) {
                result = new CombinedNode(minusKey, element);
            } else {
                // keeps the interceptor as the outermost element
                NodeBase minusKey2 = minusKey.minusKey(SharedHandler.INSTANCE);
                if (minusKey2 == EmptyContext.INSTANCE) {
                    result = new CombinedNode(element, contextInNewAcc);
                } else {
                    // With minusKey2 = A, element B and interceptor I, the result is
                    // Combined(Combined(A, B), I).
                    result = new CombinedNode(new CombinedNode(minusKey2, element), contextInNewAcc);
                }
            }
        }

        return result;
    }
}
