package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Inflates zlib data. */
public final class Decompressor {
    /** The inflated bytes of the first length bytes (expected is the inflated size, if known). */
    public static byte[] decompress(byte[] data, int length, int expected, boolean raw) {
        Inflater inflater = new Inflater(raw);
        inflater.setInput(data, 0, Math.min(length, data.length));
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(expected, 64));
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
