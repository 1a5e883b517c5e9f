/*
 * Turns download progress callbacks into a throttled status message. Each call adds its block to a
 * byte window that yields a KB/s figure after at least a second. It also takes the percent from
 * the shared DownloadState totals. The text goes to MediaUtils.showMessage only when the percent
 * changed or more than 300 ms passed since the last message. The fields keep window and throttle
 * state between calls.
 */
package unnamed;

import java.net.URL;

public final class DownloadProgressReporter implements ProgressListener {

    public long windowStartMillis = 0L;
    public long speedKbps = 0L;
    public long bytesInWindow = 0L;
    public long lastUpdateMillis = System.currentTimeMillis();
    public long lastPercent = 0L;
    public MediaUtils mediaUtils;

    public DownloadProgressReporter(MediaUtils mediaUtils) {
        this.mediaUtils = mediaUtils;
    }

    @Override
    public final void onProgress(long downloadedBytes, int blockSize) {
        long speed = 0L;
        if (DownloadState.totalBytes == 0L)
            return;

        // speed is recomputed once at least a second of data has been collected
        bytesInWindow += blockSize;
        if (windowStartMillis == 0L)
            windowStartMillis = System.currentTimeMillis();
        else if (windowStartMillis != System.currentTimeMillis()) {
            long elapsed = System.currentTimeMillis() - windowStartMillis;
            if (elapsed >= 1000L) {
                // Bytes are cut to whole KB before scaling, e.g. 2,097,152 bytes over 2000 ms
                // gives 2048 * 1000 / 2000 = 1024 KB/s.
                speedKbps = (bytesInWindow / 1024L) * 1000L / elapsed;
                windowStartMillis = System.currentTimeMillis();
                bytesInWindow = 0L;
            }
            // Speed stays 0 on the call that opens the first window and whenever the clock has not
            // advanced since the window start.
            speed = speedKbps;
        }

        long percent = 100L * downloadedBytes / DownloadState.totalBytes;
        boolean shouldSend = false;

        // Either condition sends, e.g. a call 301 ms after the last message is sent even if the
        // percent is unchanged.
        if (lastUpdateMillis < System.currentTimeMillis() - 300L)
            shouldSend = true;
        else if (percent != lastPercent)
            shouldSend = true;

        if (!shouldSend)
            return;

        lastUpdateMillis = System.currentTimeMillis();
        lastPercent = percent;

        MediaUtils utils = mediaUtils;

        if (utils != null) {
            URL url = DownloadState.url;
            if (url == null)
                return;

            StringBuilder sb = new StringBuilder();

            // fileIndex counts from zero, so adding one shows "[1/3]" for the first of three
            // files.
            sb.append("Downloading update\n[" + (DownloadState.fileIndex + 1));
            sb.append("/" + DownloadState.fileCount);
            sb.append("] " + url.getFile() + ":\n");
            sb.append(percent);
            sb.append("% (" + ByteFormatter.format(downloadedBytes));
            sb.append("/" + ByteFormatter.format(DownloadState.totalBytes));
            sb.append(")\n");
            sb.append(speed);
            sb.append(" KBytes/s");

            String message = sb.toString();

            utils.showMessage(message);
        }
    }
}
