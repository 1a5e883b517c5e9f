package unnamed;

import java.net.URL;

/** The update download under way: which file of how many, from where, and its size. */
public final class DownloadState {
    public static URL url;
    public static int fileIndex;
    public static int fileCount;
    public static long totalBytes;
}
