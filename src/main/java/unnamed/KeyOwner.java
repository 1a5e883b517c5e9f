package unnamed;

/**
 * Offered a key event that no view consumed; returns whether it used it.
 */
public interface KeyOwner {
    boolean dispatchUnhandledKey();
}
