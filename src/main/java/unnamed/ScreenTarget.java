package unnamed;

/** A point of the screen a target is shown at. */
public final class ScreenTarget {
}
