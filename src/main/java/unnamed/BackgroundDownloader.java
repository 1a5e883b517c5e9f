package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Downloads the HUD's background picture to a file, then shows it; tries a given number of times. */
public final class BackgroundDownloader implements Runnable {
    public static String url;
    public final File file;
    public final int attempts;

    public BackgroundDownloader(File file, int attempts) {
        this.file = file;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        if (url == null) {
            return;
        }
        for (int i = 0; i < attempts; i++) {
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                ClientMain.activity.runOnUiThread(GameHud::loadBackground);
                return;
            } catch (java.io.IOException e) {
                file.delete();
            }
        }
    }
}
