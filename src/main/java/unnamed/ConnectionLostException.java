package unnamed;

/** Thrown when the link to a server is gone; retry says whether reconnecting may help. */
public final class ConnectionLostException extends RuntimeException {
    public final boolean retry;

    public ConnectionLostException(String message, boolean retry) {
        super(message);
        this.retry = retry;
    }
}
