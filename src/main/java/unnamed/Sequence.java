/*
 * Marker interface with no members, for sequences typed by a KeyedNode subtype.
 */
package unnamed;

public interface Sequence<E extends KeyedNode> {

}
