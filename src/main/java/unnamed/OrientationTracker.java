package unnamed;

/** A source whose orientation data is read (RswParser). */
public interface OrientationTracker {
}
