package unnamed;

/** Thrown when a switch meets a value it has no arm for. */
public final class NoMatchException extends RuntimeException {
    public NoMatchException() {
        super("no match");
    }
}
