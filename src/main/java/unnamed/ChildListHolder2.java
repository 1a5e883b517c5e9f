package unnamed;

/**
 * Told by an item animator when an item's animation is over.
 */
public interface ChildListHolder2 {
}
