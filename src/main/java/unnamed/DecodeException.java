package unnamed;

/**
 * Compressed data that cannot be decoded.
 */
public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
