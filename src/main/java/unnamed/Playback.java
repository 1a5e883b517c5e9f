package unnamed;

import android.media.MediaPlayer;

import java.io.File;

/** Plays a music file of the client data (the map's background music): prepared, then started by PlayerStarter. */
public final class Playback {
    public String path;
    public MediaPlayer player;

    public final void start() {
        stop();
        File file = path == null || !SoundFlags.bgm ? null : ClientMain.data.files.resolve(path);
        if (file == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getPath());
            player.setOnPreparedListener(new PlayerStarter());
            player.prepareAsync();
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
