/*
 * Exception for load failures, built with no detail, a message, a cause, or a message and cause
 * together.
 */
package unnamed;

public final class LoadException extends PayloadException {
    public LoadException() { }
    public LoadException(String message) { super(message); }

    public LoadException(Throwable cause, String message) {
        super(message);
        initCause(cause);
    }

    public LoadException(Exception cause) { super(cause); }
}
