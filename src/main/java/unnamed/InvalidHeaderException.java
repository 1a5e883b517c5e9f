package unnamed;

import java.io.IOException;

/**
 * Compressed data whose header (or content) is not valid.
 */
public final class InvalidHeaderException extends IOException {
    public InvalidHeaderException() {
        super("Compressed data is corrupt");
    }

    public InvalidHeaderException(String message) {
        super(message);
    }
}
