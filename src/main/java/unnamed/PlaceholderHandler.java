/*
 * An empty subclass of EmptyResources that adds no members or behavior.
 */
package unnamed;

public final class PlaceholderHandler extends EmptyResources {
}
