package unnamed;

/** The data of a child view. */
public final class ChildData {
}
