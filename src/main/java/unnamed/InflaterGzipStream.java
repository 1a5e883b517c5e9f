/*
 * GZIP input stream that gives callers access to the Inflater held in the protected inf field
 * inherited from InflaterInputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public final class InflaterGzipStream extends GZIPInputStream {
    public InflaterGzipStream(InputStream in) throws IOException {
        super(in);
    }

    public Inflater getInflater() {
        return inf;
    }
}
