/*
 * Declares an abstract class with no members that cannot be instantiated directly.
 */
package unnamed;

public abstract class EmptyBase {
}
