package unnamed;

/** An element handed to NodeProcessor (only the refine button's fallback makes one). */
public final class Node {
}
