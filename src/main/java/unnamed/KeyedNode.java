/*
 * Node whose child lookup returns keyed nodes and which exposes its key.
 */
package unnamed;

public interface KeyedNode extends NodeBase {

	@Override
	KeyedNode get(Sequence name);

	Sequence getKey();
}
