package unnamed;

import android.media.MediaPlayer;

/** Plays a music file (the map's background music) in a loop. */
public final class Playback {
    public String path;
    public MediaPlayer player;

    public final void start() {
        stop();
        if (path == null || !SoundFlags.bgm) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (java.io.IOException e) {
            player = null;
        }
    }

    public final void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
