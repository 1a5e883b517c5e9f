/*
 * Provides a single shared instance created when the class is loaded.
 */
package unnamed;

public final class SharedHandler
implements Sequence {
    public static final SharedHandler INSTANCE;

    static {
        SharedHandler sharedHandler;
        INSTANCE = sharedHandler = new SharedHandler();
    }
}
