package unnamed;

import java.io.IOException;

/**
 * The two ends of a decompression: readInto reads compressed input into a buffer, read takes
 * decoded bytes out of one (writes them on).
 */
public interface InputChannel {
    int readInto(byte[] buffer, int offset, int length) throws IOException;

    void read(byte[] buffer, int offset, int length) throws IOException;
}
