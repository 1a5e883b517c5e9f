/*
 * Unchecked exception the packet handlers throw when a body length is negative or exceeds the
 * remaining bytes.
 */
package unnamed;

public class PayloadException extends RuntimeException {

    public PayloadException() {}

    public PayloadException(String message) {
        super(message);
    }

    public PayloadException(String message, Throwable cause) {
        super(message, cause);
    }

    public PayloadException(Throwable cause) {
        super(cause);
    }
}
