package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads lines ended by CR LF only (a lone CR or LF stays in the line), as protocol replies are.
 */
public final class LineReader extends BufferedReader {
    public LineReader(Reader reader) {
        super(reader);
    }

    @Override
    public String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        boolean prevWasCR = false;
        synchronized (lock) {
            int c;
            while ((c = read()) != -1) {
                if (prevWasCR && c == '\n') {
                    return line.substring(0, line.length() - 1);
                }
                prevWasCR = c == '\r';
                line.append((char) c);
            }
        }
        return line.length() == 0 ? null : line.toString();
    }
}
