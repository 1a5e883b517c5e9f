package unnamed;

import java.io.IOException;

/**
 * {@link IOException} that wraps an {@link IOException} caught while copying.
 */
public final class CopyException extends IOException {
    public CopyException(IOException cause) {
        super("IOException caught while copying.");
        initCause(cause);
    }
}
