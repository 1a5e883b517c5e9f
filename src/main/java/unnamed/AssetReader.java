package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Reads the client's data files ("data\\..." names) from the client data folder, ignoring case. */
public final class AssetReader {
    public final File root;

    /** Reads a data file under a client folder (a missing one is an ImageException). */
    public static byte[] load(String root, String name, boolean unused, int unused2, Object unused3) {
        if (root == null || name == null) throw new ImageException(String.valueOf(name));
        return new AssetReader(new File(root)).readAsset(name);
    }

    public AssetReader(File root) {
        this.root = root;
    }

    // The file of a data name, matched part by part without regard to case; null when absent.
    public final File resolve(String name) {
        File file = root;
        for (String part : name.replace('\\', '/').split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            File next = new File(file, part);
            if (!next.exists()) {
                next = null;
                String[] list = file.list();
                if (list != null) {
                    for (String entry : list) {
                        if (entry.equalsIgnoreCase(part)) {
                            next = new File(file, entry);
                            break;
                        }
                    }
                }
                if (next == null) {
                    return null;
                }
            }
            file = next;
        }
        return file;
    }

    // The bytes of a data file; a missing one is an ImageException.
    public final byte[] readAsset(String name) {
        byte[] bytes = readBytes(name);
        if (bytes == null) throw new ImageException(name);
        return bytes;
    }

    public final byte[] read(String name) {
        return readBytes(name);
    }

    // The bytes of a data file, or null when it is absent or unreadable.
    public final byte[] readBytes(String name) {
        File file = resolve(name);
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
