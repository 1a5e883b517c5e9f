package unnamed;

import java.util.Locale;

/** Download progress of the full client: current file, speed and which archive of how many. */
public final class SpeedProgressListener {
    public String fileName;
    public long bytesPerSecond;
    public int grfIndex;
    public int grfCount;

    public final String formatSize(double megabytes) {
        return String.format(Locale.US, "%.2f", megabytes);
    }
}
