package unnamed;

/**
 * Waits for all running item animations of an item animator to end.
 */
public interface AnimationInfo {
    void reset();
}
