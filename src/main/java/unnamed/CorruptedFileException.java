package unnamed;

import java.io.File;

/** A data file that could not be read because its content is broken. */
public final class CorruptedFileException extends RuntimeException {
    public final File file;

    public CorruptedFileException(File file, Throwable cause) {
        super("Corrupted file: " + file, cause);
        this.file = file;
    }
}
