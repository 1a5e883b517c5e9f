package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * Base of the parsers of directory listing entries: an entry is one line unless a parser says
 * otherwise, and the listing is parsed as it is.
 */
public abstract class ResolverBase {
    public String readNextEntry(BufferedReader reader) throws IOException {
        return reader.readLine();
    }

    public List<String> preParse(List<String> original) {
        return original;
    }
}
