package unnamed;

/** Stops with an error. */
public final class ErrorUtil {
    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
