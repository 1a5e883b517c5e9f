/*
 * Adds no members to TaskFactory, only a distinct subtype name.
 */
package unnamed;

public class EmptyStatusWindow extends TaskFactory {}
