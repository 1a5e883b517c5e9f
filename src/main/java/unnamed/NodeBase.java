/*
 * Contract for nodes that are looked up, removed and folded by Sequence key.
 */
package unnamed;

public interface NodeBase
{
	NodeBase minusKey(Sequence key);

	KeyedNode get(Sequence key);

	Object fold(Object start, BinaryOperation op);
}
