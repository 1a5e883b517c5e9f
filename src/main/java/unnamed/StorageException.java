package unnamed;

import java.io.IOException;

/** A file of the client storage could not be written. */
public final class StorageException extends RuntimeException {
    public StorageException(IOException cause) {
        super(cause);
    }
}
