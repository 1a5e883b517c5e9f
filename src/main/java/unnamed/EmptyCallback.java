/*
 * Marker interface with no methods, so it imposes no behaviour.
 */
package unnamed;

public interface EmptyCallback {
}
