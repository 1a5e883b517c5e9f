package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Reads, syncs and decodes the files of a download. */
public final class FileHelper {
    /** Forces the written bytes to the disk. */
    public static void sync(FileOutputStream out, long length) throws IOException {
        out.flush();
        out.getFD().sync();
    }

    public static byte[] readFile(String dir, String name, boolean delete) throws IOException {
        File file = new File(dir, name);
        byte[] data = Files.readAllBytes(file.toPath());
        if (delete) {
            file.delete();
        }
        return data;
    }

    /** Compressed (zlib) data inflated; other data as it is. */
    public static byte[] process(byte[] data, boolean compressed, Object unused) {
        return compressed ? Decompressor.decompress(data, data.length, 0, false) : data;
    }
}
