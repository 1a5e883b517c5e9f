/*
 * Lists lifecycle states in rising order, from DESTROYED up to RESUMED.
 */
package unnamed;

/**
 * The state of a lifecycle owner.
 */
public enum LifecycleState {
    DESTROYED,

    INITIALIZED,

    CREATED,

    STARTED,

    RESUMED;

    /**
     * Compares this status to {@code other} status.
     *
     * @return {@code true} if this status is greater or equal to the given {@code other}.
     * {@code false} otherwise.
     */
    public boolean isAtLeast(LifecycleState other) {
        // Relies on declaration order: STARTED.isAtLeast(CREATED) is true, while
        // CREATED.isAtLeast(RESUMED) is false.
        return compareTo(other) >= 0;
    }
}
